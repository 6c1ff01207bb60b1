/*
 * Extends ProgressBar so that, when enabled, the first value passed to setProgress or
 * setSecondaryProgress is animated up from zero. Each track has its own ValueAnimator, listener
 * pair and flags. The update listener feeds each animated value back through the same setter, and
 * the flags stop those calls from starting another animation. After an animation ends or is
 * cancelled, its finished flag stays set and later values are applied directly. The four flags are
 * saved to and restored from a Bundle alongside the superclass state.
 */
package au.gov.welsarix.elvinor.common.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ProgressBar;

public class ProgressBarWithAnimation extends ProgressBar {

  /**
   * Off by default; while false, setProgress behaves like ProgressBar's own.
   */
  public boolean animateProgress;
  public boolean animateSecondaryProgress;

  public ValueAnimator progressAnimator;
  public ValueAnimator secondaryProgressAnimator;

  /**
   * Duration in milliseconds for both animators; it is 0 unless set.
   */
  public int animationDuration;

  /**
   * True only between onAnimationStart and end or cancel; while it is set, values from the
   * animator pass straight through the setter.
   */
  public boolean animating;
  public boolean animatingSecondary;

  /**
   * Set when an animation ends or is cancelled, and reset only by restoring saved state, so each
   * track normally animates once per instance.
   */
  public boolean animatingFinished;
  public boolean animatingSecondaryFinished;

  protected ProgressBarWithAnimation() {
    super(null);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // Only a Bundle carries the flags; any other Parcelable goes to the superclass unchanged.
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      super.onRestoreInstanceState(bundle.getParcelable("superState"));
      animating = bundle.getBoolean("animating");
      animatingSecondary = bundle.getBoolean("animatingSecondary");
      animatingFinished = bundle.getBoolean("animatingFinished");
      animatingSecondaryFinished = bundle.getBoolean("animatingSecondaryFinished");
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  @Override public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    // Wraps the superclass state so ProgressBar still restores its own values; these keys must
    // match the ones read in onRestoreInstanceState.
    bundle.putParcelable("superState", super.onSaveInstanceState());
    bundle.putBoolean("animating", animating);
    bundle.putBoolean("animatingSecondary", animatingSecondary);
    bundle.putBoolean("animatingFinished", animatingFinished);
    bundle.putBoolean("animatingSecondaryFinished", animatingSecondaryFinished);
    return bundle;
  }

  @Override public synchronized void setProgress(int progress) {
    // Example: with animateProgress on and both flags false, setProgress(80) starts an animator
    // from 0 to 80 after a 300 ms delay. Each update calls setProgress again, and those calls skip
    // this branch because animating is now true.
    if (animateProgress && !animating && !animatingFinished) {
      progressAnimator = ValueAnimator.ofInt(0, progress);
      progressAnimator.setDuration(animationDuration);
      progressAnimator.addUpdateListener(new ProgressUpdateListener());
      progressAnimator.addListener(new ProgressListener());
      progressAnimator.setStartDelay(300);
      progressAnimator.start();
    }

    // The target value is also applied at once, so the bar shows it immediately until the
    // animator's updates start rewriting it from 0.
    super.setProgress(progress);
  }

  @Override public synchronized void setSecondaryProgress(int secondaryProgressValue) {
    // Uses the same guard as setProgress, but with the secondary flags.
    if (animateSecondaryProgress && !animatingSecondary && !animatingSecondaryFinished) {
      secondaryProgressAnimator = ValueAnimator.ofInt(0, secondaryProgressValue);
      secondaryProgressAnimator.setDuration(animationDuration);
      secondaryProgressAnimator.addUpdateListener(new SecondaryProgressUpdateListener());
      secondaryProgressAnimator.addListener(new SecondaryProgressListener());
      secondaryProgressAnimator.setStartDelay(300);
      secondaryProgressAnimator.start();
    }

    super.setSecondaryProgress(secondaryProgressValue);
  }

  public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    @Override public void onAnimationUpdate(ValueAnimator animation) {
      // ofInt produces Integer values, so this cast holds.
      Integer pv = (Integer) animation.getAnimatedValue();
      setProgress(pv);
    }
  }

  public class SecondaryProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    @Override public void onAnimationUpdate(ValueAnimator animation) {
      Integer pv = (Integer) animation.getAnimatedValue();
      setSecondaryProgress(pv);
    }
  }

  public class ProgressListener implements Animator.AnimatorListener {

    @Override public void onAnimationStart(Animator animation) {
      animating = true;
    }

    @Override public void onAnimationCancel(Animator animation) {
      // Cancel is handled like end: the track is marked finished and will not animate again.
      animating = false;
      animatingFinished = true;
    }

    @Override public void onAnimationEnd(Animator animation) {
      animating = false;
      animatingFinished = true;
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
  }

  public class SecondaryProgressListener implements Animator.AnimatorListener {

    @Override public void onAnimationStart(Animator animation) {
      animatingSecondary = true;
    }

    @Override public void onAnimationCancel(Animator animation) {
      animatingSecondary = false;
      animatingSecondaryFinished = true;
    }

    @Override public void onAnimationEnd(Animator animation) {
      animatingSecondary = false;
      animatingSecondaryFinished = true;
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
  }
}
