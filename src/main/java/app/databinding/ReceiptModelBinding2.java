/*
 * Abstract binding base with no view fields and one bindable ReceiptModel; no setter is declared,
 * so the public field stays null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.res.receipt.ReceiptModel;

public abstract class ReceiptModelBinding2 extends ViewDataBinding {
  @Bindable
  public ReceiptModel receiptModel;

  public ReceiptModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
