/*
 * Wires the views of NewFirstPageFragment's layout into its fields and routes taps on seven of
 * those views to its single onViewClicked handler, using ButterKnife's lookup helpers. The
 * constructor runs on the UI thread against an already inflated view tree. It looks each view up
 * by id, stores typed references on the fragment, and keeps its own reference to every clickable
 * view. unbind undoes this once: it drops the fragment reference, nulls each view field on the
 * fragment, and detaches every click listener so the views no longer reach the fragment.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;
import com.zhouwei.mzbanner.MZBannerView;

public class NewFirstPageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value here is what marks the binding as
     * already released.
     */
    private NewFirstPageFragment target;

    /**
     * Kept only so unbind can remove the click listeners; img_sign and img_notice have no field on
     * the fragment, so these are the only references to those two views.
     */
    private View imgAd1ClickView;
    private View exchangeImg1ClickView;
    private View exchangeImg2ClickView;
    private View exchangeImg3ClickView;
    private View imgAd2ClickView;
    private View imgSignClickView;
    private View imgNoticeClickView;

    @UiThread
    public NewFirstPageFragment_ViewBinding(final NewFirstPageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or the view is not an MZBannerView, so a layout change fails
        // here rather than later as a null field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
        // The description names both the field and the handler, so a failed lookup reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.img_ad1, "field 'imgAd1' and method 'onViewClicked'");
        target.imgAd1 = Utils.castView(view, R.id.img_ad1, "field 'imgAd1'", ImageView.class);
        imgAd1ClickView = view;
        // The listener captures the fragment through the final constructor parameter, which is why
        // unbind must detach it; the debouncing base class ignores a second tap that arrives
        // before the first one's re-enable has been posted back to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // The clicked view is passed through unchanged so that one handler can serve all
                // seven clickable views.
                target.onViewClicked(p);
            }
        });
        target.recyTab1 = Utils.findRequiredViewAsType(source, R.id.recy_tab1, "field 'recyTab1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.exchange_img1, "field 'exchangeImg1' and method 'onViewClicked'");
        target.exchangeImg1 = Utils.castView(view, R.id.exchange_img1, "field 'exchangeImg1'", ImageView.class);
        exchangeImg1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_img2, "field 'exchangeImg2' and method 'onViewClicked'");
        target.exchangeImg2 = Utils.castView(view, R.id.exchange_img2, "field 'exchangeImg2'", ImageView.class);
        exchangeImg2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_img3, "field 'exchangeImg3' and method 'onViewClicked'");
        target.exchangeImg3 = Utils.castView(view, R.id.exchange_img3, "field 'exchangeImg3'", ImageView.class);
        exchangeImg3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.recyTab2 = Utils.findRequiredViewAsType(source, R.id.recy_tab2, "field 'recyTab2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_ad2, "field 'imgAd2' and method 'onViewClicked'");
        target.imgAd2 = Utils.castView(view, R.id.img_ad2, "field 'imgAd2'", ImageView.class);
        imgAd2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.cvWealth = Utils.findRequiredViewAsType(source, R.id.card_view_wealth, "field 'cvWealth'", CardView.class);
        // A click binding only: the id must still exist in the layout, but no fragment field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.img_sign, "method 'onViewClicked'");
        imgSignClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_notice, "method 'onViewClicked'");
        imgNoticeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before clearing the field lets the rest of the method use the
        // fragment, while a second call fails at the null check instead of reaching the
        // already-nulled click views.
        NewFirstPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these stops the fragment from holding views after its view tree is gone; any
        // later access yields null.
        target.banner = null;
        target.imgAd1 = null;
        target.recyTab1 = null;
        target.exchangeImg1 = null;
        target.exchangeImg2 = null;
        target.exchangeImg3 = null;
        target.recyTab2 = null;
        target.imgAd2 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.cvWealth = null;

        // Removing the listener breaks the view-to-fragment reference held by the anonymous
        // listener, and nulling the field releases the view from this binding.
        imgAd1ClickView.setOnClickListener(null);
        imgAd1ClickView = null;
        exchangeImg1ClickView.setOnClickListener(null);
        exchangeImg1ClickView = null;
        exchangeImg2ClickView.setOnClickListener(null);
        exchangeImg2ClickView = null;
        exchangeImg3ClickView.setOnClickListener(null);
        exchangeImg3ClickView = null;
        imgAd2ClickView.setOnClickListener(null);
        imgAd2ClickView = null;
        imgSignClickView.setOnClickListener(null);
        imgSignClickView = null;
        imgNoticeClickView.setOnClickListener(null);
        imgNoticeClickView = null;
    }
}
