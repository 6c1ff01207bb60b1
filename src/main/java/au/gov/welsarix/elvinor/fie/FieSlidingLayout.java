/*
 * A LinearLayout whose children slide vertically in from, and out to, the bottom of the visible
 * window while its background fades between transparent and an overlay color. The constructor runs
 * initialize, which reads both colors and builds the slide animators from the visible window
 * height. If a LayoutTransition is set, initialize installs those animators for appearing and
 * disappearing children. A transition listener starts a matching background fade on each appear or
 * disappear and flips the shared visible flag. The single-view add and remove calls also create or
 * dispose observables for ObservableView children.
 */
package au.gov.welsarix.elvinor.fie;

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

import mobile.client.shared.core.util.common.DeviceConfig;
import common.shared.core.base.view.ObservableView;
import common.shared.core.base.view.Colors;

public class FieSlidingLayout extends LinearLayout
{
    public Animator showAnimator;
    public Animator hideAnimator;
    public int transparentColor;
    public int opaqueColor;
    /**
     * Starts true, so the first appear or disappear transition passes true to
     * triggerBackgroundAnimation and fades the background from transparent to opaque.
     */
    public boolean visible = true;

    public FieSlidingLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FieSlidingLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @Override
    public void addView(View child)
    {
        // Observables are created before super.addView attaches the child, so they already exist
        // when the layout transition starts animating it in.
        if (child instanceof ObservableView) {
            ObservableView fieView = (ObservableView) child;
            fieView.createObservables();
        }
        super.addView(child);
    }

    @Override
    public void removeView(View view)
    {
        if (view instanceof ObservableView) {
            ObservableView fieView = (ObservableView) view;
            fieView.disposeObservables();
        }
        super.removeView(view);
    }

    @Override
    public void removeAllViews()
    {
        int childCount = this.getChildCount();

        // Children are disposed while still attached, because super.removeAllViews would leave
        // nothing to iterate.
        for (int index = 0; index < childCount; index++) {
            View childView = this.getChildAt(index);
            if (childView instanceof ObservableView) {
                ObservableView fieView = (ObservableView) childView;
                fieView.disposeObservables();
            }
        }
        super.removeAllViews();
    }

    private int getScreenHeight()
    {
        Rect screenFrame = new Rect();
        getWindowVisibleDisplayFrame(screenFrame);
        return screenFrame.height();
    }

    public final void initialize(Context context)
    {
    	Resources resources = context.getResources();
        transparentColor = resources.getColor(android.R.color.transparent);
        opaqueColor = resources.getColor(Colors.overlayBackground);

        createSlideAnimators();

        LayoutTransition layoutTransition = this.getLayoutTransition();
        boolean isLayoutTransitionNull = (layoutTransition == null);
        new StringBuilder().append("init: isLayoutTransitionNull? ").append(isLayoutTransitionNull).toString();

        // With no LayoutTransition set, the slide animators are built but never used, and children
        // appear without sliding or fading the background.
        if (isLayoutTransitionNull) return;

        layoutTransition.setAnimator(LayoutTransition.APPEARING, showAnimator);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, hideAnimator);
        // A zero delay makes appearing children slide at once, and the 300 ms durations match the
        // slide animators and the background fade.
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        layoutTransition.setDuration(LayoutTransition.APPEARING, 300);
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 300);

        // Each transition start animates the background and flips the visibility state
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // The current state picks the fade direction before it is flipped, so the first
                // transition fades in and the next fades out. Change transitions are skipped, and
                // appearing and disappearing transitions are assumed to alternate.
                if (transitionType != LayoutTransition.APPEARING && transitionType != LayoutTransition.DISAPPEARING) return;
                triggerBackgroundAnimation(visible);
                visible = !visible;
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }
        });
    }

    public final void createSlideAnimators()
    {
        int screenHeight = getScreenHeight();
        showAnimator = createSlideAnimator(true, screenHeight);
        hideAnimator = createSlideAnimator(false, screenHeight);
    }

    public final Animator createSlideAnimator(boolean show, int height)
    {
        // For a height of 1920, show slides y from 1920 to 0, placing the child at the top; hide
        // slides y from 0 down to 1920, off the bottom.
        float from = show ? height : 0;
        float to = show ? 0 : height;
        // No target is given here because LayoutTransition assigns the view being added or removed
        // as the animator's target.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(null, "y", from, to);
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new LinearInterpolator());
        return slideAnimator;
    }

    public final void triggerBackgroundAnimation(final boolean show)
    {   
    	// show true fades from transparent to opaque; show false runs the same fade in reverse.
    	final int startColor = show ? transparentColor : opaqueColor;
        final int endColor = show ? opaqueColor : transparentColor;

        ValueAnimator backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        backgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // One drawable is made per fade and only re-colored on each frame, so no new drawable
            // is created per update.
            public ColorDrawable drawable = new ColorDrawable(show ? FieSlidingLayout.this.transparentColor : FieSlidingLayout.this.opaqueColor);

            @TargetApi(16)
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                final int color = (Integer) animator.getAnimatedValue();
                this.drawable.setColor(color);

                // setBackground exists only from API 16, so older devices fall back to
                // setBackgroundDrawable with the same drawable.
                boolean isJellyBean = DeviceConfig.getInstance().compareSdkVersion(16) >= 0;
                if (isJellyBean) {
                    FieSlidingLayout.this.setBackground(this.drawable);
                } else {
                    FieSlidingLayout.this.setBackgroundDrawable(this.drawable);
                }
            }
        });
        backgroundAnimator.setDuration(300);
        backgroundAnimator.start();
    }
}
