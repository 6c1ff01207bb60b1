/*
 * Declares an abstract binding with a bindable ButtonModel and an abstract setModel that a
 * concrete subclass must implement. The constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class WidgetModelBinding2 extends ViewDataBinding {
  @Bindable
  public ButtonModel model;

  public WidgetModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(ButtonModel model);
}
