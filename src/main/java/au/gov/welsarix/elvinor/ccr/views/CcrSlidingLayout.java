/*
 * A LinearLayout that slides children in from the bottom of the visible window and back out to it,
 * while cross-fading its own background between transparent and a dark color. init builds both
 * slide animators. Only when the layout already has a LayoutTransition does init plug them in and
 * add a listener that starts a background fade on each appearing or disappearing change. The
 * overridden add and remove methods create or dispose a BaseView child's observables, tying its
 * subscriptions to its time as a child.
 */
package au.gov.welsarix.elvinor.ccr.views;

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

import au.gov.welsarix.elvinor.ccr.BaseView;
import au.gov.welsarix.elvinor.ccr.R;

import mobile.client.shared.core.util.common.DeviceConfig;

public class CcrSlidingLayout extends LinearLayout {

    private final static String TAG = "CcmSlidingLayout";
    /**
     * These milliseconds are shared by the slide animators, the transition durations and the
     * background fade, so all of them finish together.
     */
    private final static int DURATION = 300;

    private Animator appearingAnimator;
    private Animator disappearingAnimator;

    /**
     * These are the background fade endpoints, read once in init: transparent and the dark_opaque
     * resource color.
     */
    private int colorFrom;
    private int colorTo;

    /**
     * When true, the next fade goes from transparent to dark.
     */
    private boolean fade = true;

    public CcrSlidingLayout(Context context) {
        this(context, null);
    }

    public CcrSlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcrSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        colorFrom = res.getColor(android.R.color.transparent);
        colorTo = res.getColor(R.color.dark_opaque);

        initAnimators();

        // The transition is non-null only if the superclass constructor created one from XML
        // attributes before init runs. Without it, the animators are built but never used and no
        // fade runs.
        LayoutTransition transition = getLayoutTransition();
        String nullCheckLayoutTransition = "init: isLayoutTransitionNull? " + String.valueOf(transition == null);
        if(transition == null) {
            return;
        }

        transition.setAnimator(LayoutTransition.APPEARING, appearingAnimator);
        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator);
        // A zero start delay lets the appearing slide begin at once instead of waiting behind
        // changes to sibling views.
        transition.setStartDelay(LayoutTransition.APPEARING, 0);
        transition.setDuration(LayoutTransition.APPEARING, DURATION);
        transition.setDuration(LayoutTransition.DISAPPEARING, DURATION);
        // The fade flag flips on every started appearing or disappearing transition. So the first
        // such transition fades to dark, the next fades back to transparent, and so on.
        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // CHANGE_APPEARING, CHANGE_DISAPPEARING and CHANGING events are ignored, so the
                // fade and its flag react only to children being added or removed.
                if (transitionType != LayoutTransition.APPEARING && transitionType != LayoutTransition.DISAPPEARING) {
                    return;
                }
                fade(fade);
                fade = !fade;

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }
        });
    }

    private void fade(final boolean fadeIn) {
        // ArgbEvaluator interpolates each color channel separately. Halfway through a fade from
        // transparent, for example, the alpha is midway between 0 and the dark color's alpha.
        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), fadeIn ? colorFrom : colorTo, fadeIn ? colorTo : colorFrom);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // One drawable is created per fade and recolored on every frame. Its starting color
            // matches the animator's first value.
            ColorDrawable colorDrawable = new ColorDrawable(fadeIn ? colorFrom : colorTo);

            @TargetApi(16)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                colorDrawable.setColor((Integer) animation.getAnimatedValue());
                // setBackground requires API 16, so older devices fall back to
                // setBackgroundDrawable.
                if (DeviceConfig.getInstance().compareApiLevel(16) >= 0) {
                    setBackground(colorDrawable);
                } else {
                    setBackgroundDrawable(colorDrawable);
                }
            }
        });

        anim.setDuration(DURATION);
        anim.start();
    }


    private void initAnimators() {
        // The height is measured once, during construction, so the slide distance does not follow
        // later size changes.
        final int screenHeight = getScreenHeight();
        appearingAnimator = getSlidingAnimator(true, screenHeight);
        disappearingAnimator = getSlidingAnimator(false, screenHeight);
    }

    private int getScreenHeight() {
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    private Animator getSlidingAnimator(boolean isAppearing, int screenHeight) {
        // Appearing runs from y=screenHeight to 0, and disappearing runs from 0 to screenHeight.
        // With a height of 1920, for example, a child slides up from 1920 px.
        int startValue = !isAppearing ? 0 : screenHeight;
        int endValue = isAppearing ? 0 : screenHeight;
        // The target is null here. LayoutTransition sets each animating child as the target when
        // it runs, so the child's y property is animated.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "y", startValue, endValue);

        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    @Override
    public void addView(View child) {
        // Observables are created before the child is attached. Only this single-argument addView
        // is overridden, so the other addView overloads do not call createObservables.
        if (child instanceof BaseView){
            ((BaseView)child).createObservables();
        }
        super.addView(child);
    }

    @Override
    public void removeView(View view) {
        // Disposal happens only through this method and removeAllViews. removeViewAt and the other
        // removal methods do not pass through here.
        if (view instanceof BaseView){
            ((BaseView)view).disposeObservables();
        }
        super.removeView(view);
    }

    @Override
    public void removeAllViews() {

        // Every BaseView child is disposed before the bulk removal. The count is read once, which
        // works because nothing is removed inside the loop.
        int childCount = getChildCount();
        for(int i = 0;i< childCount;i++){
            View child = getChildAt(i);
            if (child instanceof BaseView){
                ((BaseView)child).disposeObservables();
            }
        }

        // The superclass removal runs after the loop, so the children are still reachable by index
        // while they are being disposed.
        super.removeAllViews();

    }
}
