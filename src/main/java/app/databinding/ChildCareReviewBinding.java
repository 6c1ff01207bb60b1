/*
 * Abstract data binding for a review screen that exposes two buttons, a ReviewInformationView and
 * a title TextView, and binds them from one ReviewViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ReviewInformationView;
import au.gov.welsarix.lib.sellanor.addchild.review.ReviewViewObservable;

public abstract class ChildCareReviewBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final ReviewInformationView reviewInformation;

  public final TextView reviewTitle;

  public final Button secondaryButton;

  @Bindable
  public ReviewViewObservable mReviewObservable;

  public ChildCareReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, ReviewInformationView reviewInformation,
      TextView reviewTitle) {
    // Callers must pass views in the order primary, secondary, information, title, which differs
    // from the order the fields are declared in.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.reviewInformation = reviewInformation;
    this.reviewTitle = reviewTitle;
  }

  /**
   * The typed setter for mReviewObservable is abstract, so the implementing subclass decides how
   * the value is stored and rebound.
   */
  public abstract void setReviewObservable(ReviewViewObservable reviewObservable);
}
