/*
 * Abstract binding base for a label and value row with a separator view, bound to a
 * ReceiptStatusObservable. The three views are passed in and kept final, while the observable
 * starts null and is assigned through the abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ObservableTextBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable observable;

  /**
   * Parameter order is separator, label, value, matching the field order; label and value share a
   * type, so swapping them would still compile.
   */
  public ObservableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setObservable(
      @Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable observable);
}
