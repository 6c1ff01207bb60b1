/*
 * Declares an abstract binding that holds a bindable Button model; the constructor only forwards
 * its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.aci.model.Button;

public abstract class ButtonBinding6 extends ViewDataBinding {
  @Bindable
  public Button button;

  public ButtonBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
