/*
 * Abstract data-binding base that holds one bindable AdvanceAmountPresentationModel and forwards
 * its constructor arguments unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

public abstract class AdvanceAmountBinding extends ViewDataBinding {
  /**
   * Public and initially null; this class never assigns it itself.
   */
  @Bindable
  public AdvanceAmountPresentationModel mAdvanceAmountModel;

  public AdvanceAmountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
