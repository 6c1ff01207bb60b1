/*
 * Abstract binding base with one bindable ChildCareInformationViewObservable field and an abstract
 * setViewObservable that subclasses implement; the constructor only forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.childcareinformation.ChildCareInformationViewObservable;

public abstract class ChildCareInformationBinding extends ViewDataBinding {
  @Bindable
  public ChildCareInformationViewObservable mViewObservable;

  public ChildCareInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewObservable(ChildCareInformationViewObservable viewObservable);
}
