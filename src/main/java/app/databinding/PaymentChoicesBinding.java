/*
 * Abstract data-binding base for a layout with one label TextView. It holds the view observable as
 * a bindable variable and leaves the binding work to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.PaymentChoicesViewObservable;

public abstract class PaymentChoicesBinding extends ViewDataBinding {

  @NonNull
  public final TextView label;
  @Bindable
  public PaymentChoicesViewObservable mViewObservable;

  public PaymentChoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
