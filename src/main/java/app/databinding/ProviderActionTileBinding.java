/*
 * Abstract binding base holding one bindable ProviderActionTileViewModel; its constructor passes
 * the binding component, root view and local field count to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.providerdashboard.ProviderActionTileViewModel;

public abstract class ProviderActionTileBinding extends ViewDataBinding {
  @Bindable
  public ProviderActionTileViewModel mProviderActionTile;

  public ProviderActionTileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
