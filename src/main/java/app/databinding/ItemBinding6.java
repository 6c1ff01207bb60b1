/*
 * Exposes one bindable ButtonModel and no view handles. setItemModel is abstract and accepts null,
 * so a concrete subclass decides how the model reaches the layout's views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ItemBinding6 extends ViewDataBinding {
  @Bindable
  public ButtonModel itemModel;

  public ItemBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable ButtonModel itemModel);
}
