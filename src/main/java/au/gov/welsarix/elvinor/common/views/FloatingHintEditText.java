/*
 * An EditText whose hint turns into a label above the typed text instead of vanishing. While the
 * field is empty and idle, its text size is switched to the hint size so the normal hint draws
 * inside it. Once there is text, onDraw paints the hint itself above the baseline, at the hint
 * size times scale. onTextChanged starts a SHRINK or GROW animation on each empty/non-empty
 * change. onDraw then moves it one step per frame, blending size and position, and calls
 * invalidate until animationSteps frames have run. getCompoundPaddingTop reserves the room for the
 * label.
 */
package au.gov.welsarix.elvinor.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import shared.app.common.ui.res.AttrResources;
import shared.app.common.ui.res.DimenResources;
import shared.app.common.ui.res.ParallaxStyleables;

public class FloatingHintEditText extends AppCompatEditText {
    public enum Animation {NONE, SHRINK, GROW}

    /**
     * Reused for every hint draw: copied from the text paint, then recoloured and resized.
     */
    public final Paint hintPaint = new Paint();

    public final float scale;
    public final int animationSteps;
    public final int hintColor;
    public final int textColor;

    public Animation animation = Animation.NONE;
    /**
     * Frame counter from 0 to animationSteps - 1, reset when an animation ends.
     */
    public int animationStep;

    public boolean wasEmpty;
    public int hintBaselineOffset = getResources().getDimensionPixelSize(DimenResources.floating_hint_baseline_offset);
    public int hintPaddingLeft = getResources().getDimensionPixelSize(DimenResources.floating_hint_padding_left);
    public int hintPaddingTop = getResources().getDimensionPixelSize(DimenResources.floating_hint_padding_top);
    public boolean hintSizeApplied;
    public float hintTextSize;
    /**
     * Captured on the first onDraw that has a hint, before any hint size is applied, and restored
     * once text appears.
     */
    public float originalTextSize;

    public FloatingHintEditText(Context context, AttributeSet attrs) {
        this(context, attrs, AttrResources.floatingHintEditTextStyle);
    }

    public FloatingHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean focusable = true;
        boolean focusableInTouchMode = true;
        boolean clickable = true;

        // Without attributes, the focus and click flags keep their true defaults; the final fields
        // are assigned in both branches.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ParallaxStyleables.FloatingHintEditText, defStyleAttr, 0);
            try {
                scale = ta.getFloat(ParallaxStyleables.FloatingHintEditText_scale, 1F);
                animationSteps = ta.getInt(ParallaxStyleables.FloatingHintEditText_animationSteps, 6);
                hintTextSize = ta.getDimensionPixelSize(ParallaxStyleables.FloatingHintEditText_hintTextSize, -1);
                hintColor = ta.getColor(ParallaxStyleables.FloatingHintEditText_hintColor, 0xFFAAAAAA);
                textColor = ta.getColor(ParallaxStyleables.FloatingHintEditText_textColor, 0xFFFFFFFF);
                focusable = ta.getBoolean(ParallaxStyleables.FloatingHintEditText_focusable, true);
                focusableInTouchMode = ta.getBoolean(ParallaxStyleables.FloatingHintEditText_focusableInTouchMode, true);
                clickable = ta.getBoolean(ParallaxStyleables.FloatingHintEditText_clickable, true);
            } finally {
                ta.recycle();
            }
        } else {
            scale = 1F;
            animationSteps = 6;
            hintColor = 0xFFAAAAAA;
            hintTextSize = -1;
            textColor = 0xFFFFFFFF;
        }

        setHintTextColor(hintColor);
        setTextColor(textColor);

        setFocusable(focusable);
        setFocusableInTouchMode(focusableInTouchMode);
        setClickable(clickable);

        // Seeds the state onTextChanged compares against, so only real empty/non-empty changes
        // animate.
        wasEmpty = TextUtils.isEmpty(getText());
    }

    private float getHintTextSize() {
        // A negative size, the -1 default, means no hintTextSize attribute was given, so the hint
        // uses the original text size.
        if(hintTextSize < 0) {
            return originalTextSize;
        } else {
            return hintTextSize;
        }
    }

    public final void drawAnimatedHint(Canvas canvas, float fromSize, float toSize, float x, float fromPosition, float toPosition) {
        float size = interpolate(fromSize, toSize);
        float position = interpolate(fromPosition, toPosition);
        hintPaint.setTextSize(size);
        canvas.drawText(getHint().toString(), x, position, hintPaint);
    }

    public final float interpolate(float a, float b) {
        // Linear blend by progress step/(steps - 1). With 6 steps, step 2 gives f = 0.4, so
        // blending 14 to 21 yields 14 × 0.6 + 21 × 0.4 = 16.8.
        float f = (float) animationStep / (animationSteps - 1);
        return a * (1F - f) + b * f;
    }

    @Override
    public int getCompoundPaddingTop() {
        Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();

        // Reserves one line height, scaled like the label, above the usual top padding; with a 20
        // px line and scale 1 this adds 20 px plus hintPaddingTop.
        int newPadding = (int) (scale * (fm.bottom - fm.top));

        newPadding += super.getCompoundPaddingTop() + hintPaddingTop;

        return newPadding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (TextUtils.isEmpty(getHint())) {
            return;
        }

        boolean animating = animation != Animation.NONE;

        if (originalTextSize == 0) {
            originalTextSize = getTextSize();
        }

        float originalHintSize = getHintTextSize();

        // Empty and idle: the platform draws the hint at the hint size, and no floating label is
        // painted.
        if (!animating && TextUtils.isEmpty(getText())) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalHintSize);
            hintSizeApplied = true;

            return;
        }
        else {
            // Undoes the hint size once text is present or an animation runs, so typed text keeps
            // its own size.
            if (hintSizeApplied) {
                hintSizeApplied = false;
                setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }

        hintPaint.set(getPaint());
        hintPaint.setColor(hintColor);

        float x = getScrollX();
        float regularBottom = getBaseline();
        // Font metrics top is negative, so this lies above the text line, lifted a further
        // hintBaselineOffset.
        float largeTop = regularBottom + getPaint().getFontMetricsInt().top + getScrollY() - hintBaselineOffset;

        float largeSize = originalHintSize * scale;

        if (!animating) {
            hintPaint.setTextSize(largeSize);
            canvas.drawText(getHint().toString(), x, largeTop, hintPaint);
            // The floating state indents the content by hintPaddingLeft; the end of a GROW
            // animation resets the padding to zero.
            setPadding(hintPaddingLeft, 0, 0, 0);

            return;
        }

        // SHRINK moves the hint from the text baseline up to the label position; GROW runs the
        // same path in reverse.
        if (animation == Animation.SHRINK) {
            drawAnimatedHint(canvas, originalHintSize, largeSize, x, regularBottom, largeTop);
        } else {
            drawAnimatedHint(canvas, largeSize, originalHintSize, x, largeTop, regularBottom);
        }

        animationStep++;
        if (animationStep == animationSteps) {
            if(animation == Animation.GROW) {
                // GROW hid the platform hint by making it transparent; restoring the colour shows
                // it again once the drawn hint is back in the field.
                setHintTextColor(hintColor);
                setPadding(0, 0, 0, 0);
            }
            animation = Animation.NONE;
            animationStep = 0;
        }

        // Each frame requests the next; after the last step, the extra draw shows the settled
        // state.
        invalidate();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        boolean nowIsEmpty = TextUtils.isEmpty(getText());
        if (wasEmpty == nowIsEmpty) {
            return;
        }

        wasEmpty = nowIsEmpty;

        // A hidden view records the new state but skips the animation, so its next draw shows the
        // settled state directly.
        if (!isShown()) {
            return;
        }

        if (wasEmpty) {
            animation = Animation.GROW;
            setHintTextColor(Color.TRANSPARENT);
        } else {
            animation = Animation.SHRINK;
        }
    }

    public void setFloatingHint(CharSequence hintText) {
        setHint(hintText);
        invalidate();
    }
}
