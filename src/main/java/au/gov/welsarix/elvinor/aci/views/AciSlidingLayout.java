/*
 * LinearLayout that ties the observables of its BaseView children to their membership and animates
 * children in and out. Adding a child through addView(View) calls createObservables, and removing
 * it disposes them. At construction, init reads the transparent and overlay colours, builds slide
 * animators sized to the window's visible height and, if the layout has a LayoutTransition,
 * installs them for appearing and disappearing children. Each such transition also fades the
 * background between the two colours over the same 300 ms.
 */
package au.gov.welsarix.elvinor.aci.views;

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
import android.widget.LinearLayout;

import mobile.client.shared.core.util.common.DeviceConfig;
import common.shared.core.base.view.Colors;
import au.gov.welsarix.elvinor.reviewforms.BaseView;

/**
 * Linear layout for aci page.
 */
public class AciSlidingLayout extends LinearLayout {

    /**
     * Transparent and overlay colours read in init, the two ends of every background fade.
     */
    public int clearColor;
    public int dimColor;

    /**
     * Set at the start of each appearing or disappearing transition to which way the next
     * background fade runs. Appearing fades from clear to dim.
     */
    public boolean expanded = true;

    public Animator slideInAnimator;
    public Animator slideOutAnimator;

    public AciSlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AciSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void addView(View child) {
        // Only this one-argument overload is overridden, so children added through other addView
        // overloads or by inflation don't get createObservables here.
        if (child instanceof BaseView) {
            ((BaseView) child).createObservables();
        }

        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        // Children are disposed before super.removeAllViews runs, because after it getChildAt no
        // longer finds them.
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (child instanceof BaseView) {
                ((BaseView) child).disposeObservables();
            }
        }

        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if (view instanceof BaseView) {
            ((BaseView) view).disposeObservables();
        }

        super.removeView(view);
    }

    public final void animateBackground(final boolean expand) {
        // Passing true fades from clear to dim and false from dim to clear; the drawable starts at
        // the same colour the fade starts from.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(
                new ArgbEvaluator(),
                expand ? clearColor : dimColor,
                expand ? dimColor : clearColor);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // One drawable per animation, recoloured and set again as the background on every
            // frame.
            private ColorDrawable drawable;

            {
                drawable = new ColorDrawable(expand ? clearColor : dimColor);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onAnimationUpdate(ValueAnimator animation) {
                drawable.setColor((int) animation.getAnimatedValue());
                // setBackground exists only from Jelly Bean on, so older releases take the
                // deprecated setBackgroundDrawable.
                if (DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
                    AciSlidingLayout.this.setBackground(drawable);
                } else {
                    //noinspection deprecation
                    AciSlidingLayout.this.setBackgroundDrawable(drawable);
                }
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    private int getScreenHeight() {
        Rect visibleDisplay = new Rect();
        // Uses the window's visible display frame, so areas covered by system decorations don't
        // count toward the height.
        this.getWindowVisibleDisplayFrame(visibleDisplay);
        return visibleDisplay.height();
    }

    public final void init(Context context) {
        Resources resources = context.getResources();
        clearColor = resources.getColor(android.R.color.transparent);
        dimColor = resources.getColor(Colors.overlayBackground);

        // The animators are built before the transition check, so they exist even when none is
        // installed.
        createAnimators();

        LayoutTransition layoutTransition = this.getLayoutTransition();
        new StringBuilder().append("init: isLayoutTransitionNull? ")
                .append(layoutTransition == null)
                .toString();
        // A LayoutTransition exists only when one was set, for example through
        // animateLayoutChanges; without one, nothing slides or fades.
        if (layoutTransition == null) {
            return;
        }

        layoutTransition.setAnimator(LayoutTransition.APPEARING, slideInAnimator);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, slideOutAnimator);
        // Slide-in starts without the transition's default appearing delay.
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        layoutTransition.setDuration(LayoutTransition.APPEARING, 300);
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 300);

        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int direction) {
                // Only appearing and disappearing children fade the background; the fade
                // direction follows the transition type.
                if (direction != LayoutTransition.APPEARING && direction != LayoutTransition.DISAPPEARING) return;
                // An appearing child runs animateBackground(true) and sets expanded to false; a
                // disappearing child runs animateBackground(false) and sets it to true.
                animateBackground(direction == LayoutTransition.APPEARING);
                expanded = direction != LayoutTransition.APPEARING;
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int direction) {

            }
        });
    }

    public final void createAnimators() {
        int boundHeight = getScreenHeight();

        slideInAnimator = createSlideAnimator(true, boundHeight);

        slideOutAnimator = createSlideAnimator(false, boundHeight);
    }

    public final Animator createSlideAnimator(final boolean up, final int bound) {
        // Animates the y property between bound and 0: with a bound of 1920 pixels, slide-in runs
        // from 1920 to 0 and slide-out from 0 to 1920, at an even 6.4 pixels per ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "y", up ? bound : 0, up ? 0 : bound);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());

        return animator;
    }
}
