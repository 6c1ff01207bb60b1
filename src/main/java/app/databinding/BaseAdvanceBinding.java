/*
 * Abstract data-binding base that only carries a bindable AdvancePresentationModel field, starting
 * null, and passes its constructor arguments to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;

public abstract class BaseAdvanceBinding extends ViewDataBinding {
  @Bindable
  public AdvancePresentationModel mModel;
  public BaseAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
