/*
 * Declares the view references of a receipt screen and the bindable receipt observable that a
 * subclass binds onto them. The views are a label-text list plus nested bindings for payer,
 * payment, date, owner, attachment and footer, all inside a scroll view.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.LabelTextListView;
import au.gov.welsarix.tortaren.viewobservables.common.ReceiptViewObservable;

public abstract class ReceiptBinding22 extends ViewDataBinding {
  public final LabelTextListView labelTextList;

  /**
   * payerView and ownerView share one binding type, so the same nested layout serves both parties.
   */
  public final WidgetModelBinding2 payerView;

  public final ModelBinding5 paymentView;

  public final TextMessageBinding2 dateView;

  public final WidgetModelBinding2 ownerView;

  public final ObservableTextBinding attachmentView;

  public final ScrollView scrollView;

  public final DhsTextBinding4 footerView;

  @Bindable
  public ReceiptViewObservable mReceiptObservable;

  /**
   * Arguments arrive in a fixed order and are stored unchanged; the local field count goes to the
   * base class.
   */
  public ReceiptBinding22(Object _bindingComponent, View _root, int _localFieldCount,
      LabelTextListView labelTextList, WidgetModelBinding2 payerView, ModelBinding5 paymentView,
      TextMessageBinding2 dateView, WidgetModelBinding2 ownerView,
      ObservableTextBinding attachmentView, ScrollView scrollView, DhsTextBinding4 footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextList = labelTextList;
    this.payerView = payerView;
    this.paymentView = paymentView;
    this.dateView = dateView;
    this.ownerView = ownerView;
    this.attachmentView = attachmentView;
    this.scrollView = scrollView;
    this.footerView = footerView;
  }
}
