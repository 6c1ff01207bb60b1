/*
 * Abstract binding base with no view references of its own, only a bindable AppointmentItem field
 * named viewModel for subclasses to read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.AppointmentItem;

public abstract class ViewModelBinding5 extends ViewDataBinding {
  @Bindable
  public AppointmentItem viewModel;

  public ViewModelBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
