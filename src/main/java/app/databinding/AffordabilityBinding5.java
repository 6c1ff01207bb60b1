/*
 * Abstract data-binding base for a layout with one bindable variable, an
 * AffordabilityPresentationModel, read by the layout's binding expressions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

public abstract class AffordabilityBinding5 extends ViewDataBinding {
  @Bindable
  public AffordabilityPresentationModel mPresentationModel;

  /**
   * Only passes the binding component, root view and local field count through to ViewDataBinding.
   */
  public AffordabilityBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
