/*
 * Abstract data-binding base that holds one bindable AdvancesPresentationModel and forwards its
 * constructor arguments unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;

public abstract class AdvancesBinding extends ViewDataBinding {
  /**
   * Starts null; nothing in this class assigns it.
   */
  @Bindable
  public AdvancesPresentationModel mAdvancesModel;

  public AdvancesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
