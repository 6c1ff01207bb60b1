/*
 * Abstract binding base with no view fields and one bindable TitledMessageDataModel held in a
 * public field that starts null; no setter is declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.TitledMessageDataModel;

public abstract class ScreenModelBinding extends ViewDataBinding {
  @Bindable
  public TitledMessageDataModel screenModel;

  public ScreenModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
