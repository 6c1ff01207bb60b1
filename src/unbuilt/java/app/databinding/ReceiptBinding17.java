/*
 * Abstract data-binding base holding two included bindings, a primary button and a bottom bar,
 * plus a bindable ReceiptViewObservable variable for the layout's expressions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.receipt.ReceiptViewObservable;

public abstract class ReceiptBinding17 extends ViewDataBinding {
  @NonNull
  public final ButtonPrimaryBinding firstBinding;

  @NonNull
  public final BottomBarBinding secondBinding;

  @Bindable
  public ReceiptViewObservable mViewObservable;

  public ReceiptBinding17(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPrimaryBinding firstBinding, BottomBarBinding secondBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both included bindings are passed in by the caller and stored in final fields, so they stay
    // fixed for this binding's lifetime.
    this.firstBinding = firstBinding;
    this.secondBinding = secondBinding;
  }
}
