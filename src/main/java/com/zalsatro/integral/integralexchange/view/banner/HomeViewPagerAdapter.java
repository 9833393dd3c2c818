/*
 * Turns each picture URL held by the base adapter into a page. instantiateItem inflates
 * item_banner, loads the URL into its image with Glide, adds the page to the pager and forwards
 * taps to the listener that BannerView passes in.
 */
package com.zalsatro.integral.integralexchange.view.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalsatro.integral.integralexchange.R;

public class HomeViewPagerAdapter extends MyBasePagerAdapter<String> {

    private Context mContext;
    private BannerView.OnClickBannerListener onClickBannerListener;


    public HomeViewPagerAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**点击广告条监听事件*/
    public void setOnClickBannerListener(BannerView.OnClickBannerListener onClickBannerListener){

        this.onClickBannerListener = onClickBannerListener;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The view is inflated with no parent and then added to the container explicitly further
        // down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);

        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        String picUrl = mDataList.get(position);

        // A null URL leaves the image empty, but the page is still added and still clickable.
        if (picUrl != null) {
            Glide.with(mContext).load(picUrl).into(iv_pic);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is read when the tap happens, so a listener set after the page was
                // created still receives the tap.
                if(onClickBannerListener != null){
                    onClickBannerListener.onClick(position);
                }

            }

        });
        container.addView(view);

        return view;
    }


}
