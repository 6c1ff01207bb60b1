/*
 * Abstract data-binding base that forwards its binding component, root view and local field count
 * to ViewDataBinding, and exposes a bindable AdjustRepaymentAmountPresentationModel field for
 * subclasses to read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentAmountPresentationModel;

public abstract class AdjustRepaymentAmountBinding extends ViewDataBinding {
  @Bindable
  public AdjustRepaymentAmountPresentationModel mPresentationModel;

  public AdjustRepaymentAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
