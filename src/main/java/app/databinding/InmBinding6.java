/*
 * Abstract data-binding base with one bindable variable, an INMPresentationModel held in the field
 * named mAddPaymentUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class InmBinding6 extends ViewDataBinding {
  @Bindable
  public INMPresentationModel mAddPaymentUtil;

  /**
   * Only forwards its arguments to ViewDataBinding; it holds no views of its own.
   */
  public InmBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
