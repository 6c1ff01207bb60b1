/*
 * FrameLayout base for views that keep a list of bridge callbacks and unregister them all in one
 * call, plus a helper to fill the parent. observers is public and assigned from outside, and
 * disposeObservables passes it to the bridge as it stands.
 */
package au.gov.welsarix.elvinor.ha.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;

import java.util.List;

public class AbstractHistoricalAssessmentView extends FrameLayout {
  public List<AbstractHistoricalAssessmentCallback> observers;

  public AbstractHistoricalAssessmentView(
      Context context) {
    super(context);
  }

  public AbstractHistoricalAssessmentView(
      Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AbstractHistoricalAssessmentView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21)
  public AbstractHistoricalAssessmentView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Hands the whole observers list to the bridge from Injection in a single call.
   */
  public void disposeObservables() {
    //Unsubscribe to all observables in this view
    Injection.getBridge().unobserveCallbacks(observers);
  }

  /**
   * Replaces any existing layout params with fresh FrameLayout params, so margins or gravity set
   * earlier are lost.
   */
  public void matchParentSize() {
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
    setLayoutParams(params);
  }
}
