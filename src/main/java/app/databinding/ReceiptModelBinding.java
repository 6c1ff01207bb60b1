/*
 * Holds only the ReceiptModel layout variable and no view references; construction forwards
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.res.receipt.ReceiptModel;

public abstract class ReceiptModelBinding extends ViewDataBinding {
   @Bindable
   public ReceiptModel receiptModel;

   public ReceiptModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
