/*
 * Holds the view handles for a review-and-submit edit layout and its bindable view observable: a
 * title, a review information view, a scroll view and an included footer binding. The constructor
 * only stores the views it is given; binding them to the observable is left to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ReviewInformationView;
import au.gov.welsarix.tortaren.viewobservables.common.ReviewAndSubmitEditViewObservable;

public abstract class ReviewAndSubmitEditBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ReviewInformationView reviewInformation;

  public final ScrollView scrollView;

  public final DhsTextBinding4 includedFooter;

  @Bindable
  public ReviewAndSubmitEditViewObservable mViewObservable;

  public ReviewAndSubmitEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ReviewInformationView reviewInformation, ScrollView scrollView,
      DhsTextBinding4 includedFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.reviewInformation = reviewInformation;
    this.scrollView = scrollView;
    this.includedFooter = includedFooter;
  }
}
