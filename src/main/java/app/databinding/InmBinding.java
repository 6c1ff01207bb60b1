/*
 * Abstract data-binding base holding a bindable INMPresentationModel in model. bindModel is
 * abstract, so each concrete subclass decides how a model is stored and applied.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class InmBinding extends ViewDataBinding {
  @Bindable
  public INMPresentationModel model;

  public InmBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void bindModel(INMPresentationModel model);

}
