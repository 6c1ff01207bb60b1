/*
 * Abstract data binding that wraps a single SwitchMaterial control bound from a TaskStatusModel
 * stored in mSwitchModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.model.TaskStatusModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchBinding extends ViewDataBinding {
  public final SwitchMaterial switchControl;

  @Bindable
  public TaskStatusModel mSwitchModel;

  public SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial switchControl) {
    // The switch passes in as an already inflated view and is kept final for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchControl = switchControl;
  }
}
