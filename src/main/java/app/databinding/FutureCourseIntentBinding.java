/*
 * Declares the abstract base for a data-bound screen layout: it holds final references to two
 * included primary-button bindings, two text views and a scroll view, plus the bindable view
 * observable that a concrete subclass reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.summary.FutureCourseIntentViewObservable;

public abstract class FutureCourseIntentBinding extends ViewDataBinding {
  @NonNull
  public final ButtonPrimaryBinding cancelButton;

  @NonNull
  public final ButtonPrimaryBinding nextButton;

  @NonNull
  public final TextView paragraphText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView summaryText;

  @Bindable
  public FutureCourseIntentViewObservable mViewObservable;

  /**
   * Arguments are positional and assigned as given. Here scrollView comes before paragraphText and
   * summaryText, unlike the field order, so a caller must pass them in this order.
   */
  public FutureCourseIntentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPrimaryBinding cancelButton, ButtonPrimaryBinding nextButton, ScrollView scrollView,
      TextView paragraphText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.paragraphText = paragraphText;
    this.summaryText = summaryText;
  }
}
