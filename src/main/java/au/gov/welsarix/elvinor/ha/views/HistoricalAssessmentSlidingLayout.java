/*
 * LinearLayout that slides children up from the bottom of the visible window as they are added and
 * back down as they are removed, while fading its own background between transparent and
 * dark_opaque. The slides and fades hang off the LayoutTransition present when init runs; without
 * one, no animation is installed. Each appearing or disappearing transition flips the shared fade
 * flag, so fades alternate in and out. BaseView children create observables when added and dispose
 * them when removed.
 */
package au.gov.welsarix.elvinor.ha.views;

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

import au.gov.welsarix.elvinor.ha.BaseView;
import au.gov.welsarix.elvinor.ha.R;

import mobile.client.shared.core.util.common.DeviceConfig;

public class HistoricalAssessmentSlidingLayout extends LinearLayout {

  private static final String TAG = "CcmSlidingLayout";
  /**
   * Milliseconds shared by the slides, the fades and the transition durations.
   */
  private static final int DURATION = 300;

  private int colorFrom;
  private int colorTo;

  private Animator appearingAnimator;
  private Animator disappearingAnimator;

  // Determines the direction of the current fade animation
  private boolean fade = true;

  public HistoricalAssessmentSlidingLayout(Context context) {
    this(context, null, 0);
  }

  public HistoricalAssessmentSlidingLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HistoricalAssessmentSlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {

    Resources resources = context.getResources();
    // fade(true) animates from colorFrom, transparent, to colorTo, the dark overlay; fade(false)
    // reverses this.
    colorFrom = resources.getColor(android.R.color.transparent);
    colorTo = resources.getColor(R.color.dark_opaque);

    // Animators must exist before they are attached below. Their slide distance is fixed here from
    // the window height, so later size changes do not update it.
    initAnimators();

    LayoutTransition layoutTransition = getLayoutTransition();
    String flag = layoutTransition == null ? "true" : "false";
    String s = new StringBuilder().append("init: isLayoutTransitionNull? ").append(flag).toString();

    //return early
    if (layoutTransition == null) return;

    // Type 2 is APPEARING and 3 is DISAPPEARING, so added children get the upward slide and
    // removed ones the downward slide.
    layoutTransition.setAnimator(2, appearingAnimator);
    layoutTransition.setAnimator(3, disappearingAnimator);
    // Appearing normally waits for the change animations to finish; a zero delay starts the slide
    // at once.
    layoutTransition.setStartDelay(2, 0L);

    layoutTransition.setDuration(LayoutTransition.APPEARING, DURATION);
    layoutTransition.setDuration(LayoutTransition.DISAPPEARING, DURATION);

    // Runs for every transition started; only appearing and disappearing ones flip the direction. Fade in
    // and out stay paired only while each add is followed by one removal.
    layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
      @Override public void startTransition(LayoutTransition transition, ViewGroup container,
          View view, int transitionType) {
        // Change transitions on sibling views return here, so they never flip the fade direction.
        if (transitionType != LayoutTransition.APPEARING
            && transitionType != LayoutTransition.DISAPPEARING) {
          return;
        }
        // Trace: fade starts true, so the first add fades in and sets it false, and the next
        // removal fades out and sets it true again.
        fade(fade);
        // Toggle the value of the fade
        fade = !fade;
      }

      @Override public void endTransition(LayoutTransition transition, ViewGroup container,
          View view, int transitionType) {

      }
    });
  }

  private void fade(final boolean in) {
    // Interpolates colour ints with ArgbEvaluator so each channel blends separately. The animator
    // has no target, so the update listener applies each value.
    ValueAnimator colorAnim =
        ObjectAnimator.ofObject(new ArgbEvaluator(), in ? colorFrom : colorTo,
            in ? colorTo : colorFrom);
    colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      // One drawable per animation is recoloured on every frame instead of allocating a new
      // drawable each time.
      ColorDrawable colorDrawable =
          new ColorDrawable(in ? colorFrom : colorTo);
      @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        colorDrawable.setColor((int) animator.getAnimatedValue());
        // setBackground exists from Jelly Bean on; older versions fall back to
        // setBackgroundDrawable.
        if (DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
          HistoricalAssessmentSlidingLayout.this.setBackground(colorDrawable);
        } else {
          HistoricalAssessmentSlidingLayout.this.setBackgroundDrawable(colorDrawable);
        }
      }
    });
    colorAnim.setDuration(DURATION);
    colorAnim.start();
  }

  @Override public void addView(View child) {

    // Only this one-argument overload creates observables; the other addView overloads are not
    // overridden and skip this step.
    if (child instanceof BaseView) {
      ((BaseView)child).createObservables();
    }

    super.addView(child);
  }

  @Override public void removeAllViews() {
    // Disposal runs before super removes the children, while getChildAt can still reach them.
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if (child instanceof BaseView) {
        ((BaseView)child).disposeObservables();
      }
    }
    super.removeAllViews();
  }

  @Override public void removeView(View child) {
    if (child instanceof BaseView) {
      ((BaseView)child).disposeObservables();
    }
    super.removeView(child);
  }

  private Animator getSlidingAnimator(boolean appearing, int screenHeight) {
    // Slides along y between the bottom of the screen and the top
    ObjectAnimator sliding = ObjectAnimator.ofFloat(null, "y",
        new float[]{appearing ? screenHeight : 0, appearing ? 0 : screenHeight});
    sliding.setDuration(DURATION);
    // A linear interpolator keeps the slide at one speed for the full 300 ms.
    sliding.setInterpolator(new LinearInterpolator());
    return sliding;
  }

  private void initAnimators() {

    int screenHeight = getScreenHeight();

    // Handle the appearing state
    appearingAnimator = getSlidingAnimator(true, screenHeight);
    // Handle the disappearing state
    disappearingAnimator = getSlidingAnimator(false, screenHeight);
  }

  private int getScreenHeight() {
    // Measures the visible window frame, which leaves out areas such as the status bar or an open
    // keyboard.
    Rect dimens = new Rect();
    getWindowVisibleDisplayFrame(dimens);
    return dimens.height();
  }
}
