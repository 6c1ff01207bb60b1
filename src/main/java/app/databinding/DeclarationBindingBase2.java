/*
 * Abstract data-binding base for a layout bound to a declaration presentation model held in the
 * bindable field. A subclass performs the view mapping and rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.DeclarationPresentationModel;

public abstract class DeclarationBindingBase2 extends ViewDataBinding {
  @Bindable
  public DeclarationPresentationModel mPresentationModel;

  public DeclarationBindingBase2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
