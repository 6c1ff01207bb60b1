/*
 * A LinearLayout that prepares ObservableView children as they are added and disposes of them as
 * they are removed, and that drives child entry and exit through its LayoutTransition when one is
 * present. The constructor resolves the transparent and primary colors, builds slide animators
 * sized to the visible window height, then plugs them into the transition and registers a
 * listener. On each appearing or disappearing child, that listener fades the layout's background
 * between the two colors over the same 300 ms that the slides take.
 */
package au.gov.welsarix.elvinor.prao.views;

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

import app.common.lib.modules.prao.ColorIds;
import common.shared.core.base.view.ObservableView;
import mobile.client.shared.core.util.common.DeviceConfig;

/**
 * Custom layout to animate between views.
 * uses both the LayoutTransition api and custom property animators.
 */

public class PraoSlidingLayout extends LinearLayout {

    /**
     * Gives the direction of the next background fade. While true, the fade goes from transparent
     * to primary. Each appearing or disappearing start then sets it.
     */
    public boolean expanded = true;
    /**
     * Template animators with no target; LayoutTransition sets the target to the child it is
     * animating.
     */
    public Animator appearAnimator;
    public Animator disappearAnimator;
    public int transparentColor;
    public int primaryColor;

    public PraoSlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraoSlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @Override
    public void addView(View child) {
        // Only this one-argument overload calls createObservables; children added through the
        // other addView overloads skip it.
        if (child instanceof ObservableView) {
            ((ObservableView) child).createObservables();
        }
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        int count = getChildCount();
        View child;
        // Each ObservableView child is disposed before the framework detaches it, so disposal
        // happens while the child is still in the layout.
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            if (child instanceof ObservableView) {
                ((ObservableView) child).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        if (view instanceof ObservableView) {
            ((ObservableView) view).disposeObservables();
        }
        super.removeView(view);
    }

    public final void animateBackground(final boolean expand) {
        // A new animator is built on every call; expand true fades from transparent to primary and
        // false fades the reverse, interpolated per ARGB channel.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                expand ? transparentColor : primaryColor,
                expand ? primaryColor : transparentColor);

        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // One drawable per animation, seeded with the start color and recolored on every
            // frame.
            public ColorDrawable background = new ColorDrawable(expand ? transparentColor : primaryColor);

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                background.setColor((Integer) valueAnimator.getAnimatedValue());
                // setBackground exists only from API 16; older devices take the deprecated
                // setBackgroundDrawable.
                if (DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
                    setBackground(background);
                } else {
                    setBackgroundDrawable(background);
                }
            }
        });
        colorAnimator.setDuration(300);
        colorAnimator.start();
    }

    public final Animator createSlideAnimator(boolean toTop, int screenHeight) {
        // With screenHeight 1800, toTop true animates y from 1800 to 0, sliding the child up into
        // place; false moves it from 0 down to 1800.
        int start = toTop ? screenHeight : 0;
        int end = toTop ? 0 : screenHeight;

        ObjectAnimator slideAnimator = ObjectAnimator
                .ofFloat(null, "y", start, end);
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new LinearInterpolator());

        return slideAnimator;
    }

    public final void createSlideAnimators() {
        int screenHeight = getScreenHeight();
        // The window height is read once here; a later size change takes effect only if this is
        // called again, and even then the LayoutTransition keeps the animators that initLayout
        // gave it.
        appearAnimator = createSlideAnimator(true, screenHeight);
        disappearAnimator = createSlideAnimator(false, screenHeight);
    }

    private int getScreenHeight() {
        Rect windowFrame = new Rect();
        getWindowVisibleDisplayFrame(windowFrame);
        return windowFrame.height();
    }

    public final void initLayout(Context context) {
        Resources resources = context.getResources();
        transparentColor = resources.getColor(android.R.color.transparent);
        primaryColor = resources.getColor(ColorIds.primary);
        createSlideAnimators();
        // A transition exists only if one was set, for instance through animateLayoutChanges in
        // the layout attributes; without one, the colors and animators are still prepared but
        // nothing slides or fades.
        LayoutTransition layoutTransition = getLayoutTransition();
        "init: isLayoutTransitionNull? ".concat(layoutTransition == null ? "true" : "false");
        if (layoutTransition == null) {
            return;
        }

        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearAnimator);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator);
        // Clearing the appearing delay lets a new child start sliding at once instead of waiting
        // for its siblings to move.
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        layoutTransition.setDuration(LayoutTransition.APPEARING, 300);
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 300);

        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {

            @Override
            public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup,
                                        View view, int i) {
                // Only appearing and disappearing children fade the background; the fade
                // direction follows the transition type.
                if (i != LayoutTransition.APPEARING && i != LayoutTransition.DISAPPEARING) return;
                animateBackground(i == LayoutTransition.APPEARING);
                // The fade above takes its direction from the transition type, not from this
                // field; after an appearing start it is false, and after a disappearing start it
                // is true.
                expanded = i != LayoutTransition.APPEARING;
            }

            @Override
            public void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup,
                                      View view, int i) {
            }
        });
    }
}
