/*
 * Abstract data-binding class for a header item bound to an ActionTile view state. It keeps the
 * header, which is passed to the constructor and held as an ItemBinding5 object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.ActionTile;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  @Bindable
  public ActionTile mViewState;

  public final ItemBinding5 header;

  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBinding5 header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }
}
