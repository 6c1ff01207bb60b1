/*
 * Abstract binding base with no view fields, carrying one bindable ReceiptPresentationModel that
 * starts null and is assigned through the abstract setReceipt, which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.pch.presentationmodel.ReceiptPresentationModel;

public abstract class ReceiptBinding9 extends ViewDataBinding {
  @Bindable
  public ReceiptPresentationModel receipt;

  public ReceiptBinding9(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReceipt(@Nullable ReceiptPresentationModel receipt);
}
