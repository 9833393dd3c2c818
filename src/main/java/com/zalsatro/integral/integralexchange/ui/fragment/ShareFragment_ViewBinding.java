/*
 * Connects ShareFragment's five image fields to the views in its layout and sends a tap on any of
 * them to the fragment's onViewClicked. The constructor runs on the UI thread once the layout
 * exists. It looks each view up by id, stores it on the fragment, and keeps its own reference for
 * later listener removal. unbind may run only once: it clears the fragment reference, nulls the
 * five fields and detaches every listener.
 */
package com.zalsatro.integral.integralexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsatro.integral.integralexchange.R;

public class ShareFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and the null check in unbind relies on that.
     */
    private ShareFragment target;

    /**
     * Kept separately from the fragment's fields so the listeners can still be removed after those
     * fields are nulled.
     */
    private View img1ClickView;
    private View img2ClickView;
    private View img_1ClickView;
    private View img_2ClickView;
    private View img3ClickView;

    @UiThread
    public ShareFragment_ViewBinding(final ShareFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if R.id.img1 is absent, so every id
        // used by ShareFragment must stay in its layout.
        view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView.
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
        img1ClickView = view;
        // The listener holds the fragment through the captured parameter, and quick repeat taps
        // are dropped before they reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
        target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
        img2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_1, "field 'img_1' and method 'onViewClicked'");
        target.img_1 = Utils.castView(view, R.id.img_1, "field 'img_1'", ImageView.class);
        img_1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_2, "field 'img_2' and method 'onViewClicked'");
        target.img_2 = Utils.castView(view, R.id.img_2, "field 'img_2'", ImageView.class);
        img_2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
        target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
        img3ClickView = view;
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
        // Checking a local copy makes a second call fail with IllegalStateException before it
        // reaches the already-null click views.
        ShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds its views, and reading these fields returns
        // null.
        target.img1 = null;
        target.img2 = null;
        target.img_1 = null;
        target.img_2 = null;
        target.img3 = null;

        // Detaching the listener removes the only path from these views back to the fragment.
        img1ClickView.setOnClickListener(null);
        img1ClickView = null;
        img2ClickView.setOnClickListener(null);
        img2ClickView = null;
        img_1ClickView.setOnClickListener(null);
        img_1ClickView = null;
        img_2ClickView.setOnClickListener(null);
        img_2ClickView = null;
        img3ClickView.setOnClickListener(null);
        img3ClickView = null;
    }
}
