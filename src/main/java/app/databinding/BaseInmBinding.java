/*
 * Abstract data-binding base whose only state is a bindable INMPresentationModel field; the
 * constructor passes its three arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class BaseInmBinding extends ViewDataBinding {
  @Bindable
  public INMPresentationModel mModel;
  public BaseInmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
