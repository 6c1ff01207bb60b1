/*
 * Bottom-sheet style container for overlays. Children slide up from the bottom of the visible
 * window when added and slide back down when removed, while the backdrop fades between transparent
 * and a dark colour. The slide only happens when the layout has a LayoutTransition, which init
 * configures; without one, children simply appear and disappear. Like ResFrameLayout, it creates
 * and disposes BaseView2 observables as children are added and removed.
 */
package au.gov.welsarix.elvinor.expressplus.services.res;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DeviceSettings;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.centrelinkexpressplus.R;

import views.BaseView2;

public class ResSlidingLayout extends LinearLayout {
    /**
     * Starts true, so the first transition fades in. It flips at the start of every transition, so
     * fades only stay correct while appearing and disappearing transitions take turns.
     */
    public boolean expanded = true;

    /**
     * Shared by every child: the LayoutTransition points them at the view being animated.
     */
    public Animator showAnimator;
    public Animator hideAnimator;

    public int transparentColor;
    public int darkColor;

    public ResSlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Uses the visible window frame height as the slide distance, so the slide starts just below
     * the visible area.
     */
    private int getScreenHeight() {
        final Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void addView(View child) {
        if (child instanceof BaseView2) {
            ((BaseView2) child).createObservables();
        }
        super.addView(child);
    }

    /**
     * Expanding goes from transparent to dark, and collapsing goes back, over the same 300 ms as
     * the slide.
     */
    public final void animateBackground(final boolean expanding) {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                expanding ? transparentColor : darkColor,
                expanding ? darkColor : transparentColor);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // One drawable is recoloured on every frame rather than a new one made per frame.
            public ColorDrawable cd = new ColorDrawable(expanding ? transparentColor : darkColor);

            @TargetApi(16)
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                cd.setColor((int) animator.getAnimatedValue());
                // setBackground exists from API 16; older devices use the older
                // setBackgroundDrawable.
                if (DeviceSettings.getInstance().compareSdk(16) >= 0) {
                    setBackground(cd);
                } else {
                    setBackgroundDrawable(cd);
                }
            }
        });
        colorAnimation.setDuration(300);
        colorAnimation.start();
    }

    @TargetApi(23)
    public final int resolveColor(int colorId) {
        Context context = getContext();
        if (DeviceSettings.getInstance().compareSdk(23) >= 0) {
            return context.getResources().getColor(colorId, context.getTheme());
        } else {
            return context.getResources().getColor(colorId);
        }
    }

    public final Animator createSlideAnimator(boolean appear, int screenHeight) {
        // The target is null because LayoutTransition sets it to each child. For example, with a
        // screen height of 1920, appear moves y from 1920 to 0 and hide moves it from 0 to 1920.
        ObjectAnimator o = ObjectAnimator.ofFloat(null, "y", appear ? screenHeight : 0, appear ? 0 : screenHeight);
        o.setDuration(300);
        o.setInterpolator(new LinearInterpolator());
        return o;
    }

    /**
     * Colours and animators are prepared before the transition uses them. All of this runs in the
     * constructor, so the slide distance is measured once.
     */
    public final void init() {
        transparentColor = resolveColor(android.R.color.transparent);
        darkColor = resolveColor(R.color.dark_opaque);

        createSlideAnimators();

        final LayoutTransition transition = getLayoutTransition();
        AppLog.tag("ResSlidingLayout").info("init: isLayoutTransitionNull? " + (transition == null));
        // getLayoutTransition is null unless the XML enables animateLayoutChanges. In that case
        // only the backdrop colours are set up.
        if (transition == null) {
            return;
        }
        AppLog.tag("ResSlidingLayout").info("init: Configuring layout transition");
        transition.setAnimator(LayoutTransition.APPEARING, showAnimator);
        transition.setAnimator(LayoutTransition.DISAPPEARING, hideAnimator);
        // APPEARING starts without delay, and both directions last 300 ms to match the backdrop
        // fade.
        transition.setStartDelay(LayoutTransition.APPEARING, 0);
        transition.setDuration(LayoutTransition.APPEARING, 300);
        transition.setDuration(LayoutTransition.DISAPPEARING, 300);

        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // Fade the backdrop in or out, alternating with each transition.
                animateBackground(expanded);
                expanded = !expanded;
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }
        });
    }

    /**
     * Both directions use the same height, so a child hides to exactly where it appeared from.
     */
    public final void createSlideAnimators() {
        int screenHeight = getScreenHeight();
        showAnimator = createSlideAnimator(true, screenHeight);
        hideAnimator = createSlideAnimator(false, screenHeight);
    }

    @Override
    public void removeAllViews() {
        // The child count is read once; each BaseView2 is disposed before super detaches it.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View view = getChildAt(i);
            if (view instanceof BaseView2) {
                ((BaseView2) view).disposeObservables();
            }
        }
        super.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        // Disposal happens before super removes the child, while it is still attached.
        if (view instanceof BaseView2) {
            ((BaseView2) view).disposeObservables();
        }
        super.removeView(view);
    }
}
