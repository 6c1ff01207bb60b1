/*
 * Slides children between a y offset equal to the visible display height and y 0 through the
 * layout's LayoutTransition. It also fades the background between transparent and a dark colour on
 * each addition or removal. The constructor resolves the colours, builds both slide animators and,
 * when a transition exists, installs them with a listener that starts the fade. The add and remove
 * overrides start or stop a BaseView child's observables, so form subscriptions follow membership
 * in this layout.
 */
package au.gov.welsarix.elvinor.erdi.views;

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

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.reviewforms.BaseView;

import mobile.client.shared.core.util.common.DeviceConfig;

/**
 * A LinearLayout that slides its children in and out vertically and fades its background.
 */
public class ErdiSlidingLayout extends LinearLayout {

    private static final String TAG = "CcmSlidingLayout";

    /**
     * Milliseconds shared by the slide animators, the transition durations and the colour fade.
     */
    private static final int DURATION = 300;

    /**
     * Direction of the next fade: true fades toward the dark colour and false fades back to
     * transparent.
     */
    private boolean fade = true;

    private int colorFrom;
    private int colorTo;

    private Animator appearingAnimator;
    private Animator disappearingAnimator;

    public ErdiSlidingLayout(Context context) {
        this(context, null, 0);
    }

    public ErdiSlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErdiSlidingLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each call creates its own ColorDrawable and animator, so overlapping calls run side by side
     * and whichever update fires last sets the background. With fadeIn true, the value runs from
     * transparent to dark_opaque over 300 ms.
     */
    private void fade(final boolean fadeIn) {
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {

            public ColorDrawable colorDrawable = new ColorDrawable(fadeIn ? ErdiSlidingLayout.this.colorFrom : ErdiSlidingLayout.this.colorTo);

            @Override
            @TargetApi(16)
            public void onAnimationUpdate(ValueAnimator animator) {
                colorDrawable.setColor((Integer) animator.getAnimatedValue());

                if (DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.JELLY_BEAN)
                        >= 0) {
                    ErdiSlidingLayout.this.setBackground(colorDrawable);
                } else {
                    ErdiSlidingLayout.this.setBackgroundDrawable(colorDrawable);
                }
            }
        };
        ValueAnimator colorAnimator =
                ValueAnimator.ofObject(new ArgbEvaluator(), fadeIn ? colorFrom : colorTo, fadeIn ? colorTo : colorFrom);
        colorAnimator.addUpdateListener(listener);
        colorAnimator.setDuration(DURATION);
        colorAnimator.start();
    }

    /**
     * Height in pixels of the window's visible display frame, used as the off-screen offset for
     * both slides.
     */
    private int getScreenHeight() {
        Rect rect = new Rect();
        this.getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * Appearing runs y from value down to 0, and disappearing runs it from 0 up to value. For
     * example, with an 1800 px frame an added child starts at y 1800 and ends at 0. The target is
     * null because LayoutTransition sets the child as the target when it runs the animator.
     */
    private Animator getSlidingAnimator(boolean appearing, int value) {
        float[] vals = new float[2];
        vals[0] = appearing ? value : 0;
        vals[1] = appearing ? 0 : value;

        Animator slideAnimator = ObjectAnimator.ofFloat(null, "y", vals);
        slideAnimator.setDuration(DURATION);
        slideAnimator.setInterpolator(new LinearInterpolator());

        return slideAnimator;
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        this.colorFrom = resources.getColor(android.R.color.transparent);
        this.colorTo = resources.getColor(R.color.dark_opaque);

        initAnimators();

        LayoutTransition transition = this.getLayoutTransition();

        boolean isTransitionNull = transition == null;
        String msg = "init: isLayoutTransitionNull? " + isTransitionNull;

        // Without a LayoutTransition there is nothing to configure, so neither slides nor fades
        // will run.
        if (transition == null) {
            return;
        }

        transition.setAnimator(LayoutTransition.APPEARING, appearingAnimator);
        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator);
        // Drops the default appearing delay so the slide starts together with the fade.
        transition.setStartDelay(LayoutTransition.APPEARING, 0);
        transition.setDuration(LayoutTransition.APPEARING, DURATION);
        transition.setDuration(LayoutTransition.DISAPPEARING, DURATION);
        // The fade direction flips on each appearing or disappearing transition start; change
        // transitions are skipped. It stays in step only while additions and removals alternate
        // one for one.
        transition.addTransitionListener(new LayoutTransition.TransitionListener() {

            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                if (transitionType != LayoutTransition.APPEARING && transitionType != LayoutTransition.DISAPPEARING) {
                    return;
                }
                fade(fade);
                fade = !fade;
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, final int transitionType) {

            }
        });
    }

    private void initAnimators() {
        int screenHeight = getScreenHeight();
        appearingAnimator = getSlidingAnimator(true, screenHeight);
        disappearingAnimator = getSlidingAnimator(false, screenHeight);
    }

    /**
     * Starts a BaseView child's observables before the child is attached; other views are added
     * unchanged. The other addView overloads do not pass through here.
     */
    @Override
    public void addView(View child) {
        if (child instanceof BaseView) {
            BaseView subscriberForm = (BaseView) child;
            subscriberForm.createObservables();
        }
        super.addView(child);
    }

    /**
     * Disposes the observables of every BaseView child before all children are detached. The count
     * is read once because nothing is removed until super runs.
     */
    @Override
    public void removeAllViews() {
        int numViews = getChildCount();
        for (int i = 0; i < numViews; i++) {
            View view = getChildAt(i);
            if (view instanceof BaseView) {
                BaseView subscriberForm = (BaseView) view;
                subscriberForm.disposeObservables();
            }
        }
        super.removeAllViews();
    }

    /**
     * Disposal happens before removal, so a removed form stops receiving events while its
     * disappearing slide may still be running.
     */
    @Override
    public void removeView(View child) {
        if (child instanceof BaseView) {
            BaseView subscriberForm = (BaseView) child;
            subscriberForm.disposeObservables();
        }
        super.removeView(child);
    }
}
