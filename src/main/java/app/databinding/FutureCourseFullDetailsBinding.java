/*
 * Holds the view handles and the bindable view observable for a layout made of an included
 * primary-button binding, a label-text list and a scroll view; binding them is left to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.LabelTextListView;
import au.gov.welsarix.tortaren.viewobservables.summary.FutureCourseFullDetailsViewObservable;

public abstract class FutureCourseFullDetailsBinding extends ViewDataBinding {
  public final ButtonPrimaryBinding includedLayout;

  public final LabelTextListView labelList;

  public final ScrollView scrollView;

  @Bindable
  public FutureCourseFullDetailsViewObservable mViewObservable;

  /**
   * Only stores the views passed in; the local field count goes to ViewDataBinding unchanged.
   */
  public FutureCourseFullDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPrimaryBinding includedLayout, LabelTextListView labelList, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.labelList = labelList;
    this.scrollView = scrollView;
  }
}
