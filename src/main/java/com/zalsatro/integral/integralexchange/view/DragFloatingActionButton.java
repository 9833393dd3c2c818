/*
 * A floating action button the user can drag by changing its translation, using the system touch
 * slop to tell a tap from a drag. ACTION_DOWN records the finger's raw screen position and the
 * current translation. Each ACTION_MOVE adds the finger's total offset since the down event to
 * that starting translation, then clamps it in moveTo. ACTION_UP clicks only if no drag began.
 */
package com.zalsatro.integral.integralexchange.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可以拖动的悬浮按钮，拖动（移动超过触摸阈值）时不触发点击，松手后停在父布局范围内
 */
public class DragFloatingActionButton extends FloatingActionButton {

    private float downRawX, downRawY;
    private float downTransX, downTransY;
    private boolean isDrag;
    /**
     * The distance in pixels a finger may move before a touch counts as a drag, scaled to the
     * screen density.
     */
    private final int touchSlop;

    public DragFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTransX = getTranslationX();
                downTransY = getTranslationY();
                setPressed(true);
                // Returning true claims the whole gesture, so the later MOVE and UP events are
                // delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once the finger leaves the slop circle, the gesture stays a drag until the next
                // DOWN. For example, with a slop of 16, moving 10 right and 10 down gives about
                // 14.1, which still counts as a tap.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag) {
                    // Offsets are measured from the down position, not from the last move, so
                    // small errors do not build up over many moves.
                    moveTo(downTransX + dx, downTransY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!isDrag) {
                    performClick();
                }
                return true;
            // A cancelled gesture only clears the pressed state and never clicks.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 移动到指定偏移，不超出父布局
     */
    private void moveTo(float transX, float transY) {
        View parent = (View) getParent();
        // Keeps the laid-out bounds plus the translation inside the parent. With left 100, right
        // 200 and a parent width of 1080, transX is clamped to the range -100 to 880.
        float minX = -getLeft();
        float maxX = parent.getWidth() - getRight();
        float minY = -getTop();
        float maxY = parent.getHeight() - getBottom();
        transX = Math.max(minX, Math.min(transX, maxX));
        transY = Math.max(minY, Math.min(transY, maxY));
        setTranslationX(transX);
        setTranslationY(transY);
    }
}
