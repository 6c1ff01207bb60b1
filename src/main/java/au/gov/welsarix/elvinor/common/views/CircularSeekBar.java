package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dial that shows a progress of 0..59 (one 60-minute turn) as an arc over a circle, with a pointer
 * at the arc's end. HoursKeyboard sets the progress and the colours.
 */
public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser, boolean clockwise);

        void onStartTrackingTouch(CircularSeekBar circularSeekBar);

        void onStopTrackingTouch(CircularSeekBar circularSeekBar);
    }

    public static final int MAX = 60;

    public int progress;
    public int circleColor;
    public int circleProgressColor;
    public int pointerColor;
    public int pointerHaloColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        circleProgressColor = color;
        invalidate();
    }

    public void setPointerColor(int color) {
        pointerColor = color;
        invalidate();
    }

    public void setPointerHaloColor(int color) {
        pointerHaloColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(circleColor);
        canvas.drawOval(bounds, paint);
        float sweep = 360f * progress / MAX;
        paint.setColor(circleProgressColor);
        canvas.drawArc(bounds, -90, sweep, false, paint);
        double angle = Math.toRadians(sweep - 90);
        float x = (float) (bounds.centerX() + bounds.width() / 2 * Math.cos(angle));
        float y = (float) (bounds.centerY() + bounds.height() / 2 * Math.sin(angle));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pointerHaloColor);
        canvas.drawCircle(x, y, stroke, paint);
        paint.setColor(pointerColor);
        canvas.drawCircle(x, y, stroke / 2, paint);
    }
}
