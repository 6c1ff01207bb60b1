/*
 * Abstract binding with no view fields and only a bindable view observable; implementing
 * setViewObservable is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.ftb.information.InformationViewObservable;

public abstract class InformationBinding extends ViewDataBinding {
  @Bindable
  public InformationViewObservable mViewObservable;

  public InformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewObservable(InformationViewObservable viewObservable);
}
