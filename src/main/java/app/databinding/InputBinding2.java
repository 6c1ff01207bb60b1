/*
 * Holds a text input field and its hint text view together with a bindable text field model.
 * Subclasses implement setModel, which is the entry point for supplying that model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;

public abstract class InputBinding2 extends ViewDataBinding {
  public final DhsTextInputEditText inputField;

  public final TextView hintText;

  @Bindable
  public TextFieldModel mModel;

  public InputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DhsTextInputEditText inputField, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.hintText = hintText;
  }

  public abstract void setModel(TextFieldModel model);
}
