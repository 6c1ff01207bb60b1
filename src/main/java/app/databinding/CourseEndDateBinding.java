/*
 * Holds the view references for a layout made of an amount-input child binding, a text child
 * binding for the next button and a scroll view, plus a bindable view observable; a concrete
 * subclass must supply executeBindings and the other abstract ViewDataBinding members.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.edit.CourseEndDateViewObservable;

public abstract class CourseEndDateBinding extends ViewDataBinding {
  @NonNull
  public final AmountInputBinding optionList;

  @NonNull
  public final DhsTextBinding4 nextButton;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public CourseEndDateViewObservable mViewModel;

  public CourseEndDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountInputBinding optionList, DhsTextBinding4 nextButton, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionList = optionList;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
  }
}
