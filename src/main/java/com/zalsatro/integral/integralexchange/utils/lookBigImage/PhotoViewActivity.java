/*
 * Shows a full-screen, swipeable pager of images read from the launching Intent, with an "n/total"
 * label kept in step with the current page. initUI stores the list in imgList, which both the
 * adapter and showIndex read, and only then attaches the adapter. Each page is a plain ImageView
 * filled by GlideImageLoadUtils, and tapping any page closes the activity.
 */
package com.zalsatro.integral.integralexchange.utils.lookBigImage;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.List;

/**
 * 查看大图：左右滑动浏览图片，点击图片关闭。
 * Callers put the image addresses under "imgList" (a String ArrayList) and the page to open first
 * under "currentPosition" (int).
 */
public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    private List<String> imgList;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_photo_view);
    }

    @Override
    protected void initUI() {
        // The list is read before the adapter is set because getCount and showIndex both read
        // imgList.
        imgList = getIntent().getStringArrayListExtra("imgList");
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setCurrentItem(currentPosition);
        // The label is set by hand for the first page; after that, the page listener added in
        // initEvent updates it on every swipe.
        showIndex(currentPosition);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void showIndex(int position) {
        // Turns the zero-based position into a one-based one: position 2 of 5 images shows "3/5".
        tvIndex.setText((position + 1) + "/" + imgList.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // One view is built in code per page. FIT_CENTER shows the whole image scaled to fit
            // the pager, without cropping.
            ImageView imageView = new ImageView(PhotoViewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Placeholder 0 sets neither a placeholder nor an error image, so a page stays blank
            // while loading or when loading fails.
            GlideImageLoadUtils.showImageView(PhotoViewActivity.this, 0, imgList.get(position), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            // The ImageView itself is the page key, which is why isViewFromObject compares by
            // identity and destroyItem can cast the key back to a View.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
