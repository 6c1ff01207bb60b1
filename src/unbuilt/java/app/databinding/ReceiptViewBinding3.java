/*
 * Abstract data-binding base for a receipt layout. It keeps the included bottom bar's own
 * BottomBarBinding and the ScrollView, both fixed at construction. It binds a
 * ReceiptViewObservable, which concrete subclasses receive through setViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.receipt.ReceiptViewObservable;

public abstract class ReceiptViewBinding3 extends ViewDataBinding {
  public final BottomBarBinding includedBar;

  public final ScrollView scrollView;

  @Bindable
  public ReceiptViewObservable mViewObservable;

  public ReceiptViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarBinding includedBar, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBar = includedBar;
    this.scrollView = scrollView;
  }

  public abstract void setViewObservable(ReceiptViewObservable viewObservable);

}
