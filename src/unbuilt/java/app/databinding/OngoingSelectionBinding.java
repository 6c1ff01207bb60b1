/*
 * Carries only a bindable view observable field and no view references. The class is abstract, so
 * binding behaviour comes from a subclass, and the constructor forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.ongoingselection.OngoingSelectionViewObservable;

public abstract class OngoingSelectionBinding extends ViewDataBinding {

  @Bindable
  public OngoingSelectionViewObservable mViewObservable;

  public OngoingSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
