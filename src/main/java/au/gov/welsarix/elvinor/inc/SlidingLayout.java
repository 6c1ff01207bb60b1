/*
 * A RelativeLayout whose children slide in from the right edge and back out to it, while its own
 * background fades between transparent and the panel colour. init, run from the constructor, reads
 * both colours, builds the show and hide slide animators from the visible window width and, when
 * the layout has a LayoutTransition, installs them for appearing and disappearing children. A
 * transition listener then fades the background on each such transition, with the open flag
 * deciding which way the next fade goes.
 */
package au.gov.welsarix.elvinor.inc;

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

import app.common.base.modules.inc.Colors;
import mobile.client.shared.core.util.common.DeviceConfig;

public class SlidingLayout extends RelativeLayout {
    /**
     * Starts true, so the first appearing or disappearing transition fades the background in.
     */
    public boolean open = true;
    public int transparentColor;
    public int panelColor;
    public Animator showAnimator;
    public Animator hideAnimator;

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private int getScreenWidth() {
        final Rect rect = new Rect();
        // The width of the window's visible display frame sets how far children slide.
        getWindowVisibleDisplayFrame(rect);
        return (rect.width());
    }

    public final void animateBackground(final boolean show) {

        // show=true runs from transparent to the panel colour and show=false the reverse, each
        // over 300 ms.
        final ValueAnimator animation = ValueAnimator
                .ofObject(new ArgbEvaluator(), show ? transparentColor : panelColor,
                        show ? panelColor : transparentColor);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // One drawable is recoloured on every frame instead of a new one being made per
            // update.
            ColorDrawable colorDrawable = new ColorDrawable(
                    show ? transparentColor : panelColor);

            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onAnimationUpdate(ValueAnimator animation) {

                colorDrawable.setColor((Integer) animation.getAnimatedValue());
                // setBackground needs API 16; older devices fall back to setBackgroundDrawable.
                if (DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
                    setBackground(colorDrawable);
                } else {
                    setBackgroundDrawable(colorDrawable);
                }
            }
        });
        animation.setDuration(300);
        animation.start();
    }

    public Animator createSlideAnimator(final boolean show, int screenWidth) {
        // The target is null here because LayoutTransition sets it to the child being animated.
        // Showing moves x from screenWidth to 0, so with a width of 1080 a child enters at 1080
        // and stops at 0; hiding runs the other way.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "x",
                show ? screenWidth : 0, show ? 0 : screenWidth);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());

        return animator;
    }

    public final void init(Context context) {
        Resources resources = context.getResources();
        transparentColor = resources.getColor(android.R.color.transparent);
        panelColor = resources.getColor(Colors.sliding_layout_background);

        // The animators keep the width read at this moment, and a later width change is only
        // picked up if createSlideAnimators runs again.
        createSlideAnimators();

        LayoutTransition lt = getLayoutTransition();

        // Without a LayoutTransition, children change at once and the background never fades.
        if (lt == null) {
            return;
        }

        lt.setAnimator(LayoutTransition.APPEARING, showAnimator);
        lt.setAnimator(LayoutTransition.DISAPPEARING, hideAnimator);

        // Appearing children start moving at once instead of waiting for other children to move
        // first.
        lt.setStartDelay(LayoutTransition.APPEARING, 0);

        lt.setDuration(LayoutTransition.APPEARING, 300);
        lt.setDuration(LayoutTransition.DISAPPEARING, 300);
        // The background state flips on every appearing or disappearing transition; change
        // transitions are skipped. The fades alternate correctly only while appearing and
        // disappearing transitions alternate.
        lt.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container,
                    View view, int transitionType) {
                if (transitionType != LayoutTransition.APPEARING
                        && transitionType != LayoutTransition.DISAPPEARING)
                    return;
                // Fade the background for the current state, then flip the state
                animateBackground(open);
                open = !open;
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view,
                    int transitionType) {
            }
        });
    }

    public final void createSlideAnimators() {
        int screenWidth = getScreenWidth();
        this.showAnimator = createSlideAnimator(true, screenWidth);
        this.hideAnimator = createSlideAnimator(false, screenWidth);
    }

}
