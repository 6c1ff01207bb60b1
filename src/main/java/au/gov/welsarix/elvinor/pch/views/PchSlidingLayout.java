/*
 * A LinearLayout overlay whose LayoutTransition slides added children up from the bottom of the
 * visible window and slides removed ones back down. Alongside the slide, it fades its background
 * between transparent and the overlay colour. The constructor runs initLayout, which reads both
 * colours and builds the slide animators. If the layout has a LayoutTransition, it installs them
 * with 300 ms timings. The layout is clickable only while it holds children: a tap posts a sticky
 * CloseSlidingLayoutEvent and removes every child. BaseView children get createObservables on add
 * and disposeObservables on removal.
 */
package au.gov.welsarix.elvinor.pch.views;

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
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.pch.BaseView;
import au.gov.welsarix.elvinor.pch.events.CloseSlidingLayoutEvent;

import app.common.core.modules.pch.ColorIds;
import mobile.client.shared.core.util.common.DeviceConfig;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * A LinearLayout that slides views in and out when they are added or removed and fades its
 * background in and out; clicking the layout closes it.
 */

public class PchSlidingLayout extends LinearLayout {
    /**
     * This holds the direction of the next fade: true fades in on the next transition.
     * startTransition flips it.
     */
    public boolean  backgroundVisible = true;
    /**
     * Both slide animators are built once, during construction, from the window height at that
     * time.
     */
    public Animator appearAnimator;
    public Animator disappearAnimator;
    public int transparentColor;
    public int opaqueColor;

    public PchSlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PchSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    @Override
    public void addView(View child) {
        if (child instanceof BaseView) ((BaseView)child).createObservables();
        // Clicking is turned on with every add, so the overlay can be tapped to close whenever it
        // holds a child.
        setAbilityToClick(true);
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        final int childCount = getChildCount();

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child instanceof BaseView) ((BaseView)child).disposeObservables();
        }
        setAbilityToClick(false);
        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if (view instanceof BaseView) ((BaseView)view).disposeObservables();
        final int childCount = getChildCount();
        // The count is read before super.removeView, so a count of 1 means the last child is
        // leaving. For example, removing the only child turns clicking off.
        if(childCount <= 1) {
            setAbilityToClick(false);
        }
        super.removeView(view);
    }

    private int getScreenHeight() {
        Rect visibleFrame = new Rect();
        // The height comes from the window's visible display frame, not from this view's own size.
        getWindowVisibleDisplayFrame(visibleFrame);

        int screenHeight = visibleFrame.height();
        return screenHeight;
    }

    private void setAbilityToClick(final boolean ability) {
        // Disabling sets a null listener and makes the view not clickable.
        OnClickListener clickListener = null;
        if(ability) {
            clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted first. removeAllViews then disposes the children and
                    // turns clicking off.
                    new CloseSlidingLayoutEvent().postSticky();
                    PchSlidingLayout.this.removeAllViews();
                }
            };
        }

        setOnClickListener(clickListener);
        setClickable(ability);

        Logger.tag("PchSlidingLayout").debug("setAbilityToClick: " + ability);
    }

    public final void animateBackgroundColor(final boolean appear) {
        ArgbEvaluator argEval = new ArgbEvaluator();
        // When appearing, the colour goes from transparent to opaque; when disappearing, it goes
        // from opaque to transparent.
        int colorFrom = appear ? transparentColor : opaqueColor;
        int colorTo = appear ? opaqueColor : transparentColor;
        ValueAnimator colorAnim = ValueAnimator.ofObject(argEval, colorFrom, colorTo);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // One drawable is reused for every frame, and its starting colour matches colorFrom.
            public ColorDrawable backgroundDrawable =
                new ColorDrawable(appear ?
                    transparentColor : opaqueColor);

            @TargetApi(16)
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                backgroundDrawable.setColor((int) animator.getAnimatedValue());
                // From API 16 setBackground is used; older versions fall back to
                // setBackgroundDrawable.
                if (DeviceConfig.getInstance().compareSdkVersion(16) >= 0) {
                    setBackground(backgroundDrawable);
                } else {
                    setBackgroundDrawable(backgroundDrawable);
                }
            }

        });
        colorAnim.setDuration(300);
        colorAnim.start();
    }

    public final Animator createSlideAnimator(boolean slideUp, int distance) {
        // The target is null because LayoutTransition sets the animated child as the target. When
        // sliding up, y goes from distance to 0; when sliding down, it goes from 0 to distance.
        // For example, with a distance of 1800, appearing runs 1800 to 0 and disappearing runs 0
        // to 1800.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "y",
                slideUp ? distance : 0,
                slideUp ? 0 : distance);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public final void initLayout(Context context) {
        Resources resources = context.getResources();
        transparentColor = resources.getColor(android.R.color.transparent);
        opaqueColor = resources.getColor(ColorIds.overlayColour);

        createSlideAnimators();

        LayoutTransition transition = getLayoutTransition();
        Logger.tag("PchSlidingLayout").debug("init: isLayoutTransitionNull? " + (transition == null));

        // If no LayoutTransition is present at this point, children appear without sliding and the
        // background never fades.
        if (transition == null) return;

        Logger.tag("PchSlidingLayout").debug("init: Configuring layout transition");
        transition.setAnimator(LayoutTransition.APPEARING, appearAnimator);
        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator);
        // The appearing start delay is zeroed, so the slide begins as soon as the child is added.
        transition.setStartDelay(LayoutTransition.APPEARING,  0);
        transition.setDuration(LayoutTransition.APPEARING, 300);
        transition.setDuration(LayoutTransition.DISAPPEARING, 300);

        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // This relies on appear and disappear transitions alternating. Two additions in a
                // row would fade the overlay out on the second one. Change transitions are skipped.
                if (transitionType != LayoutTransition.APPEARING && transitionType != LayoutTransition.DISAPPEARING) {
                    return;
                }
                animateBackgroundColor(backgroundVisible);
                // The flag is flipped after the fade starts, so the next appear or disappear
                // transition fades the other way.
                backgroundVisible = !backgroundVisible;
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container,
                                      View view, int transitionType) {
            }
        });
    }

    /**
     * Calling this again replaces the fields, but the transition keeps the animators that
     * initLayout installed.
     */
    public final void createSlideAnimators() {
        int screenHeight = getScreenHeight();
        appearAnimator = createSlideAnimator(true, screenHeight);
        disappearAnimator = createSlideAnimator(false, screenHeight);
    }
}
