/*
 * Declares an abstract binding with a bindable IconButtonModel and an abstract setModel that a
 * concrete subclass must implement to accept a new model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public abstract class ListItemBinding5 extends ViewDataBinding {
  @Bindable
  public IconButtonModel model;

  public ListItemBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(IconButtonModel model);
}
