/*
 * A LinearLayout whose appearing and disappearing children slide along the y axis over the visible
 * window height while the container's background fades between transparent and the background
 * colour. Both constructors end in setupTransitions. It resolves the two colours and builds the
 * slide animators through updateSlideAnimators and createSlideAnimator. If the group has a
 * LayoutTransition, it hands the animators and a listener to it. The listener calls
 * animateBackground at each appearing or disappearing start, and slide and fade both last 300 ms.
 * The add and remove overrides create or dispose observables on ObservableView children.
 */
package au.gov.welsarix.elvinor.res;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import mobile.client.shared.core.util.common.DeviceConfig;
import app.modules.common.core.res.ColorResources;
import app.modules.common.core.res.views.ObservableView;

public class ResSlidingLayout extends LinearLayout {

    /**
     * Resolved from android.R.color.transparent in setupTransitions; one end of the fade in
     * animateBackground.
     */
    public int transparentColor;

    /**
     * Resolved from ColorResources.BACKGROUND in setupTransitions; the other end of the fade.
     */
    public int backgroundColor;

    /**
     * Moves a child from the window height up to y 0 and is registered for APPEARING;
     * updateSlideAnimators replaces it.
     */
    public Animator slideInAnimator;

    /**
     * Moves a child from y 0 down to the window height and is registered for DISAPPEARING.
     */
    public Animator slideOutAnimator;

    /**
     * Starts true and is set at every appearing or disappearing start. Appearing calls
     * animateBackground(true), which fades from transparent to the background colour.
     */
    public boolean expanded = true;

    public ResSlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTransitions();
    }

    /**
     * Height of the window's visible display frame, used as the off-screen y position for the
     * slide animators.
     */
    private int getScreenHeight() {
        Rect rectangle= new Rect();
        getWindowVisibleDisplayFrame(rectangle);
        return rectangle.height();
    }

    @Override
    public void addView(View child) {
        // Only this one-argument addView overload creates observables; children added through
        // other overloads skip this step.
        if (child instanceof ObservableView) {
            ((ObservableView)child).createObservables();
        }

        super.addView(child);
    }

    public final void animateBackground(final boolean fromTransparent) {
        // With fromTransparent true the fade runs from transparent to background, which is what
        // appearing uses; false runs the reverse.
        int colorFrom = fromTransparent ? transparentColor : backgroundColor;
        int colorTo = fromTransparent ? backgroundColor : transparentColor;
        ValueAnimator backgroundColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);

        backgroundColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

            // One drawable per animation run, recoloured on every frame rather than reallocated.
            public ColorDrawable backgroundDrawable = new ColorDrawable(fromTransparent ? transparentColor : backgroundColor);

            @Override
            @TargetApi(16)
            public void onAnimationUpdate(ValueAnimator animator) {
                backgroundDrawable.setColor((Integer) animator.getAnimatedValue());
                // setBackground exists from API 16; older devices fall back to
                // setBackgroundDrawable.
                if (DeviceConfig.getInstance().compareSdkVersion(16) >= 0) {
                    setBackground(backgroundDrawable);
                }
                else {
                    setBackgroundDrawable(backgroundDrawable);
                }
            }
        });

        // The same 300 ms as the layout transition durations, so the fade and the slide finish
        // together.
        backgroundColorAnimation.setDuration(300);
        backgroundColorAnimation.start();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final int resolveColor(int colorId) {
        Context context = getContext();
        // The theme-aware getColor overload exists from API 23 (M); earlier versions use the
        // one-argument form.
        if (DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.M) >= 0) {
            return context.getResources().getColor(colorId, context.getTheme());
        }
        return context.getResources().getColor(colorId);
    }

    public final Animator createSlideAnimator(boolean up, int screenHeight) {
        // The target is null because the LayoutTransition applies the animator to each child it
        // animates. With screenHeight 1800, up animates y from 1800 to 0 and down animates it from
        // 0 to 1800.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(null, "y", up ? screenHeight : 0, up ? 0 : screenHeight);
        slideAnimator.setDuration(300);
        slideAnimator. setInterpolator(new LinearInterpolator());
        return slideAnimator;
    }

    public final void setupTransitions() {
        // The colours are resolved before the early return below, so they are set even when no
        // LayoutTransition exists.
        transparentColor = resolveColor(android.R.color.transparent);
        backgroundColor = resolveColor(ColorResources.BACKGROUND);
        updateSlideAnimators();

        LayoutTransition layoutTransition = getLayoutTransition();
        String transitionState = "init: isLayoutTransitionNull? " + (layoutTransition == null);
        // getLayoutTransition is null when the group doesn't animate layout changes; the animators
        // are then built but never run.
        if (layoutTransition == null) {
            return;
        }

        layoutTransition.setAnimator(LayoutTransition.APPEARING, slideInAnimator);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, slideOutAnimator);
        // No start delay, so the appearing slide begins at once.
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0 );
        layoutTransition.setDuration(LayoutTransition.APPEARING, 300);
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 300);

        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // Only appearing and disappearing children fade the background; the fade
                // direction follows the transition type.
                if (transitionType != LayoutTransition.APPEARING && transitionType != LayoutTransition.DISAPPEARING) return;
                animateBackground(transitionType == LayoutTransition.APPEARING);
                expanded = transitionType != LayoutTransition.APPEARING;
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }
        });
    }

    /**
     * Only the fields are replaced; the LayoutTransition keeps the animators it was given in
     * setupTransitions.
     */
    public final void updateSlideAnimators() {
        int screenHeight = getScreenHeight();
        slideInAnimator = createSlideAnimator(true, screenHeight);
        slideOutAnimator = createSlideAnimator(false, screenHeight);
    }

    @Override
    public void removeAllViews() {
        // Children are disposed before super.removeAllViews, while getChildAt can still reach
        // them.
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child instanceof ObservableView) {
                ((ObservableView)child).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        // Disposes the child's observables before super.removeView detaches it.
        if (view instanceof ObservableView) {
            ((ObservableView)view).disposeObservables();
        }
        super.removeView(view);
    }
}
