/*
 * Abstract data-binding base for a layout bound to an AffordabilityPresentationModel. The
 * constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

public abstract class AffordabilityBinding7 extends ViewDataBinding {
  @Bindable
  public AffordabilityPresentationModel mPresentationModel;

  public AffordabilityBinding7(Object _bindingComponent, View _root, int _localFieldCount
              ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
