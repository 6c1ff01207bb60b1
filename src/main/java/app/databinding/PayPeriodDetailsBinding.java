/*
 * Abstract data-binding class for a pay period details screen bound to a
 * PayPeriodDetailsViewObservable. It keeps the scroll view and the summary text view given to its
 * constructor, so a concrete subclass can write into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.payperioddetails.PayPeriodDetailsViewObservable;

public abstract class PayPeriodDetailsBinding extends ViewDataBinding {
  @Bindable
  public PayPeriodDetailsViewObservable mObservable;
  public final ScrollView scrollView;
  public final DhsTextView summaryText;

  public PayPeriodDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, DhsTextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.summaryText = summaryText;
  }
}
