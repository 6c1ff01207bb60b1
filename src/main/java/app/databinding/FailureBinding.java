/*
 * Abstract data-binding holder for a layout of title and subtitle text views, a
 * DhsMarkdownTextView message and a divider view, all captured once as final references, with a
 * FailureViewObservable as the bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.FailureViewObservable;

public abstract class FailureBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DhsMarkdownTextView messageText;

  @NonNull
  public final View divider;

  @Bindable
  public FailureViewObservable viewObservable;

  /**
   * The child views arrive already resolved and are stored as given, after ViewDataBinding has
   * been set up with the component, root and local field count.
   */
  public FailureBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText,
      DhsMarkdownTextView messageText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.divider = divider;
  }

  /**
   * Subclasses implement this to take a new observable, and null is allowed.
   */
  public abstract void setViewObservable(@Nullable FailureViewObservable viewObservable);
}
