/*
 * Abstract data-binding base holding a bindable AdvanceAmountPresentationModel field; its
 * constructor only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

public abstract class AdvanceAmountBinding6 extends ViewDataBinding {
  @Bindable
  public AdvanceAmountPresentationModel mPresentationModel;

  public AdvanceAmountBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
