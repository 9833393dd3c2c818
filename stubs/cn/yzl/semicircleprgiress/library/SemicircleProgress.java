// Stand-in for SemicircleProgress (cn.yzl.semicircleprgiress.library, not served by any registry): a
// half-ring gauge. A grey arc runs from left to right over the top; the coloured part covers the
// given progress (0..100, values outside are clamped), with the percentage written in the middle.
package cn.yzl.semicircleprgiress.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SemicircleProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int progress;

    public SemicircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint.set(trackPaint);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        progressPaint.setColor(a.getColor(0, 0xFFFF6C1E));
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * density);
        textPaint.setColor(progressPaint.getColor());
    }

    /** Progress in percent, 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width / 2f, height) - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + stroke + radius;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arc, 180f, 180f, false, trackPaint);
        if (progress > 0) {
            canvas.drawArc(arc, 180f, 180f * progress / 100f, false, progressPaint);
        }
        canvas.drawText(progress + "%", cx, cy - radius / 4f, textPaint);
    }
}
