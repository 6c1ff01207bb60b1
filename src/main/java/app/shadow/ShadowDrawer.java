package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * Draws shadow corners and edges using gradients of a base color.
 */
public class ShadowDrawer {
    /**
     * This color stays at 0 alpha and is used to interpolate with other colors.
     */
    public int clearColor;
    /**
     * This color is the darker color used close to the shape, where the shadow should be most opaque.
     */
    public int midColor;
    /**
     * This color is the lighter color used for the region of the shadow that is partially
     * transparent, to create a soft fade toward the fully transparent outer region.
     */
    public int lightColor;

    /**
     * Shared by every instance and rewritten by each drawEdge call just before its gradient is
     * built.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgeStops = {0f, .5f, 1f};

    public static final int[] cornerColors = new int[4];
    /**
     * Shared by every instance. Index 0 stays 0, and drawCorner rewrites indexes 1 and 2 on every
     * call from edgeOffset and the radius.
     */
    public static final float[] cornerStops = {0f, 0f, .5f, 1f};

    public final Paint edgePaint;
    public final Paint cornerPaint;

    /**
     * This path is used to draw the corner shape so that it can be clipped out to avoid drawing on
     * top of the final shape.
     */
    public final Path cornerPath = new Path();

    /**
     * Transparent paint used to draw the clipped corner path.
     */
    public Paint clearPaint = new Paint();

    public final Paint shadowPaint = new Paint();

    public ShadowDrawer() {
        // -(1 << 24) is 0xFF000000, which is opaque black.
        this(-(1 << 24));
    }

    public ShadowDrawer(int shadowColor) {
        setBaseColor(shadowColor);

        this.clearPaint.setColor(0);

        this.cornerPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint.setStyle(Paint.Style.FILL);

        this.edgePaint = new Paint(this.cornerPaint);
    }

    public void setBaseColor(int color) {
        // Alpha 68 of 255 is about 27% opaque and 20 is about 8%. The RGB part always comes from
        // color.
        this.midColor = ColorUtils.setAlphaComponent(color, 68);
        this.lightColor = ColorUtils.setAlphaComponent(color, 20);
        this.clearColor = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.midColor);
    }

    /**
     * Draws a shadow corner as an arc with a radial gradient.
     *
     * @param canvas     The canvas.
     * @param m          The matrix to apply to the canvas.
     * @param bounds     Rect for the corner shape.
     * @param edgeOffset Width of the shadow.
     * @param startAngle the start angle for the arc.
     * @param sweepAngle the angle to sweep the arc.
     */
    public void drawCorner(Canvas canvas, Matrix m, RectF bounds, int edgeOffset, float startAngle, float sweepAngle) {
        // A negative sweep selects the reversed color order and skips both the path and the clip.
        boolean drawVerticalEdge = sweepAngle < 0f;

        if (drawVerticalEdge) {
            cornerColors[0] = 0;
            cornerColors[1] = clearColor;
            cornerColors[2] = lightColor;
            cornerColors[3] = midColor;
        } else {
            cornerPath.rewind();
            cornerPath.moveTo(bounds.centerX(), bounds.centerY());
            cornerPath.arcTo(bounds, startAngle, sweepAngle);
            cornerPath.close();

            // Grows bounds by edgeOffset on every side after the path is built, so the path covers
            // only the shape while the gradient also covers the shadow. This changes the caller's
            // RectF.
            bounds.inset(-edgeOffset, -edgeOffset);

            cornerColors[0] = 0;
            cornerColors[1] = midColor;
            cornerColors[2] = lightColor;
            cornerColors[3] = clearColor;
        }
        float radius = bounds.width() / 2f;

        // Also prevents a divide by zero below and a RadialGradient with a non-positive radius,
        // which Android rejects. Returning before save means no restore is needed.
        if (radius <= 0f) {
            return;
        }
        // With radius 20 and edgeOffset 8, stop is 0.6 and the stops become {0, 0.6, 0.8, 1}.
        float stop = 1 - (edgeOffset / radius);
        cornerStops[1] = stop;
        cornerStops[2] = stop + ((1 - stop) / 2f);

        RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(),
            bounds.width() / 2f, cornerColors, cornerStops, Shader.TileMode.CLAMP);

        cornerPaint.setShader(gradient);

        canvas.save();
        canvas.concat(m);
        // The gradient radius comes from the width only, and this scale fits it to non-square
        // bounds.
        canvas.scale(1f, bounds.height() / bounds.width());

        if (!drawVerticalEdge) {
            // Excludes the inner shape so the shadow is not painted over it.
            canvas.clipPath(cornerPath, Region.Op.DIFFERENCE);
            canvas.drawPath(cornerPath, clearPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    public void drawEdge(Canvas canvas, Matrix m, RectF bounds, int edgeOffset) {
        int height = edgeOffset;
        // Grows the rect and then shifts it up. With top 10, bottom 30 and offset 5, the result is
        // top 5, bottom 30, so the edge reaches edgeOffset above the old top. This changes the
        // caller's RectF.
        bounds.bottom += height;
        bounds.offset(0, -edgeOffset);

        edgeColors[0] = clearColor;
        edgeColors[1] = lightColor;
        edgeColors[2] = midColor;

        // Vertical gradient that runs from clearColor at the top to midColor at the bottom.
        Shader edgeShader = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
            edgeColors, edgeStops, Shader.TileMode.CLAMP);
        edgePaint.setShader(edgeShader);

        canvas.save();
        canvas.concat(m);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    public Paint getShadowPaint() {
        return shadowPaint;
    }
}
