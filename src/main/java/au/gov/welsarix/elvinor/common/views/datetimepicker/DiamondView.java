/*
 * Draws a filled, anti-aliased diamond centred in the view, with each corner halfDiagonal pixels
 * from the centre along one axis. The corner points are recomputed when the view is measured, when
 * its size changes and when the half-diagonal is set. onDraw joins the points into a closed path
 * and paints it with the shared paint.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class DiamondView extends View {

    /**
     * Distance in pixels from the centre to each corner, so the diamond is twice this wide and
     * tall.
     */
    public float halfDiagonal = 10;
    public int color = Color.WHITE;

    public Paint paint;
    /**
     * Corners in drawing order: left, top, right, bottom. updatePoints replaces the array.
     */
    public Point[] points = new Point[4];

    public DiamondView(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public DiamondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * Example: width 40, height 30 and halfDiagonal 10 give centre (20, 15) and corners (10, 15),
     * (20, 5), (30, 15), (20, 25). Integer halving drops an odd pixel, and the offset coordinates
     * are truncated to int.
     */
    public final void updatePoints(final int width, final int height) {
        final int centerXPos = width / 2;
        final int centerYPos = height / 2;

        points = new Point[4];

        points[0] = new Point((int)(centerXPos - halfDiagonal), centerYPos);
        points[1] = new Point(centerXPos, (int)(centerYPos - halfDiagonal));

        points[2] = new Point((int)(centerXPos + halfDiagonal), centerYPos);
        points[3] = new Point(centerXPos, (int)(centerYPos + halfDiagonal));

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (points == null) {
            return;
        }

        final Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        path.lineTo(points[1].x, points[1].y);
        path.lineTo(points[2].x, points[2].y);
        path.lineTo(points[3].x, points[3].y);
        path.lineTo(points[0].x, points[0].y);
        path.close();

        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePoints(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePoints(w, h);
    }

    /**
     * Only the paint changes here, so the new colour appears on the next draw.
     */
    public void setColor(final int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * Uses the last measured size, so before the first measure the corners sit around (0, 0) until
     * onMeasure or onSizeChanged recomputes them.
     */
    public void setHalfDiagonal(final float halfDiagonal) {
        this.halfDiagonal = halfDiagonal;
        updatePoints(getMeasuredWidth(), getMeasuredHeight());
    }

}
