/*
 * Declares the abstract data-binding base for a deductions payment-type layout: it holds a
 * bindable public presentation-model field and leaves setPresentationModel for a concrete subclass
 * to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DeductionsPaymentTypePresentationModel;

public abstract class DeductionsPaymentTypeBinding extends ViewDataBinding {
  @Bindable
  public DeductionsPaymentTypePresentationModel deductionsPaymentType;

  public DeductionsPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresentationModel(
      DeductionsPaymentTypePresentationModel deductionsPaymentType);

}
