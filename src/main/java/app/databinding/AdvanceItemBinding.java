/*
 * Abstract data-binding base for a layout bound to one advance item presentation model, held in
 * the bindable field. A concrete subclass maps the views and applies the rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceItemPresentationModel;

public abstract class AdvanceItemBinding extends ViewDataBinding {
  @Bindable
  public AdvanceItemPresentationModel mPresentationModel;

  public AdvanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
