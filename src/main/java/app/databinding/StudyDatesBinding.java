/*
 * Declares the view references of a study-dates screen and the bindable observable a subclass
 * binds onto them: two nested inputs of the same binding type, for start and end, inside a scroll
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.StudyDatesViewObservable;

public abstract class StudyDatesBinding extends ViewDataBinding {
  public final AmountInputBinding startDateView;

  public final AmountInputBinding endDateView;

  public final ScrollView scrollView;

  @Bindable
  public StudyDatesViewObservable mStudyDatesObservable;

  /**
   * startDateView comes before endDateView; swapping them at a call site still compiles but
   * crosses the two inputs.
   */
  public StudyDatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountInputBinding startDateView, AmountInputBinding endDateView, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startDateView = startDateView;
    this.endDateView = endDateView;
    this.scrollView = scrollView;
  }
}
