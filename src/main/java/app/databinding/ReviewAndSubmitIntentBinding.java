/*
 * Abstract data-binding base for a review-and-submit screen. It holds an included text binding, a
 * review information widget and a scroll view, with a bindable view observable that a concrete
 * subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ReviewInformationView;
import au.gov.welsarix.tortaren.viewobservables.common.ReviewAndSubmitIntentViewObservable;

public abstract class ReviewAndSubmitIntentBinding extends ViewDataBinding {
    @NonNull
    public final DhsTextBinding4 includedBinding;

    @NonNull
	public final ReviewInformationView reviewInformation;

    @NonNull
	public final ScrollView scrollView;

  @Bindable
  public ReviewAndSubmitIntentViewObservable mViewObservable;

  /**
   * The included binding is the last argument even though it is the first field. The superclass
   * receives the binding component, the root and the count of observed local fields.
   */
  public ReviewAndSubmitIntentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReviewInformationView reviewInformation, ScrollView scrollView,
      DhsTextBinding4 includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewInformation = reviewInformation;
    this.scrollView = scrollView;
    this.includedBinding = includedBinding;
  }
}
