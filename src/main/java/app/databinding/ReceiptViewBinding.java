/*
 * Combines a receipt layout's MarkdownTextBinding header, ObservableTextBinding details and
 * ScrollView with the ReceiptViewObservable variable; all three references are final and set once
 * by the constructor that a concrete subclass calls with the views it found.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.receipt.ReceiptViewObservable;

public abstract class ReceiptViewBinding extends ViewDataBinding {
   @Bindable
   public ReceiptViewObservable receiptObservable;
   public final MarkdownTextBinding headerBinding;
   public final ObservableTextBinding detailsBinding;
   public final ScrollView scrollContainer;

   /**
    * The header and details arguments are included bindings, so their inner views are reached
    * through them rather than through fields of this class.
    */
   public ReceiptViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             MarkdownTextBinding headerBinding,
                             ObservableTextBinding detailsBinding,
                             ScrollView scrollContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.headerBinding = headerBinding;
      this.detailsBinding = detailsBinding;
      this.scrollContainer = scrollContainer;
   }
}
