/*
 * Abstract base for a periods screen binding. The constructor keeps four nested bindings (loan
 * type, period date, period amount and option buttons) plus the ScrollView, and mPeriodsScreen is
 * the @Bindable slot for the screen's observable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.PeriodsScreenViewObservable;

public abstract class PeriodsScreenBinding extends ViewDataBinding {

  public final ModelBinding5 loanTypeBinding;

  public final TextMessageBinding2 periodsDateBinding;

  public final WidgetModelBinding2 periodsAmountBinding;

  public final IndexOptionsBinding3 optionButtonBinding;

  public final ScrollView scrollView;

  @Bindable
  public PeriodsScreenViewObservable mPeriodsScreen;

  public PeriodsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ModelBinding5 loanTypeBinding, TextMessageBinding2 periodsDateBinding,
      WidgetModelBinding2 periodsAmountBinding, IndexOptionsBinding3 optionButtonBinding,
      ScrollView scrollView) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass decides how many
    // observables it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.loanTypeBinding = loanTypeBinding;
    this.periodsDateBinding = periodsDateBinding;
    this.periodsAmountBinding = periodsAmountBinding;
    this.optionButtonBinding = optionButtonBinding;
    this.scrollView = scrollView;
  }
}
