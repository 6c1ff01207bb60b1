/*
 * A RelativeLayout whose layout transition slides children in and out horizontally and fades its
 * background between transparent and a dim colour. The colours and slide animators are prepared
 * once, during construction, from the window's visible width at that moment. Each transition start
 * fades the background toward the opposite shade and flips the dimmed flag. Without a
 * LayoutTransition from its attributes, the layout keeps default behaviour.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DeviceSettings;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.centrelinkexpressplus.R;

@SuppressWarnings("unused")
public class SlidingLayout extends RelativeLayout {
    private static final String TAG = "SlidingLayout";

    /**
     * The animators have no target; LayoutTransition applies them to each child that appears or
     * disappears.
     */
    public Animator slideInAnimator;
    public Animator slideOutAnimator;

    public int transparentColor;
    public int dimColor;

    /**
     * Starts true, so the first transition fades from transparent to dim and the next one fades
     * back. It flips at every transition start, whether a child appears or disappears.
     */
    public boolean dimmed = true;

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Measures the width of the window's visible display frame, in pixels.
     */
    private int getScreenWidth() {
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        return rect.width();
    }

    public final void animateBackground(final boolean dim) {
        // With dim true the colour runs from transparent to dim, otherwise the reverse, over 300
        // ms. A single ColorDrawable is updated each frame and set as the background.
        ValueAnimator backgroundAnimator = ValueAnimator.ofObject(
                new ArgbEvaluator(),
                dim ? transparentColor : dimColor,
                dim ? dimColor : transparentColor
        );
        backgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private ColorDrawable background = new ColorDrawable(dim ? transparentColor : dimColor);

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                background.setColor((Integer) animation.getAnimatedValue());
                // API 16 and above uses setBackground; older levels fall back to
                // setBackgroundDrawable.
                if (DeviceSettings.getInstance().compareApiLevel(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
                    setBackground(background);
                } else {
                    setBackgroundDrawable(background);
                }
            }
        });

        backgroundAnimator.setDuration(300);
        backgroundAnimator.start();
    }

    /**
     * Create an animator for sliding the parent layout onscreen
     *
     * @param slideIn true if the parent layout should be animated on, false if it should be animated off.
     * @return A configured object animator that is ready to be used in a LayoutTransition object.
     */
    public Animator createSlideAnimator(boolean slideIn, int screenWidth) {
        // Trace with width 1080: sliding in moves x from 1080 to 0, and sliding out from 0 to
        // 1080, linearly over 300 ms.
        float fromXValue = slideIn ? screenWidth : 0;
        float toXValue = slideIn ? 0 : screenWidth;

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(null, "x", new float[]{fromXValue, toXValue});
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new LinearInterpolator());
        return slideAnimator;
    }

    public final void initialize(Context context) {
        Resources resources = context.getResources();
        // The colours are read before any transition can start, because animateBackground
        // interpolates between them.
        transparentColor = resources.getColor(android.R.color.transparent);
        dimColor = resources.getColor(R.color.dark_opaque);

        createAnimators();
        LayoutTransition layoutTransition = getLayoutTransition();

        DhsLogger.tag(TAG).debug("init: isLayoutTransitionNull? " + (layoutTransition == null));
        // getLayoutTransition is null unless the XML attributes turned on layout-change animation;
        // in that case no slides or background fades happen.
        if (layoutTransition == null) {
            return;
        }

        DhsLogger.tag(TAG).debug("init: Configuring layout transition");
        layoutTransition.setAnimator(LayoutTransition.APPEARING, slideInAnimator);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, slideOutAnimator);

        // A zero start delay replaces the default appearing delay, so a new child begins sliding
        // at once.
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        layoutTransition.setDuration(LayoutTransition.APPEARING, 300);
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 300);
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                animateBackground(dimmed);
                dimmed = !dimmed;
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }
        });
    }

    public final void createAnimators() {
        // Both animators use one width reading; SlidingUpLayout overrides the factory and uses the
        // same value as a vertical distance.
        int screenWidth = getScreenWidth();
        slideInAnimator = createSlideAnimator(true, screenWidth);
        slideOutAnimator = createSlideAnimator(false, screenWidth);
    }
}
