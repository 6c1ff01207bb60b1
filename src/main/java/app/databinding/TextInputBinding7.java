/*
 * Abstract data binding for a text input row that holds a container, an edit text and leading and
 * trailing icons, with two bindable variables: a plain label string and a TextFieldModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;

public abstract class TextInputBinding7 extends ViewDataBinding {
  public final ConstraintLayout inputContainer;

  public final DhsTextInputEditText inputEditText;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  /**
   * The label is a bindable variable of its own, separate from mInputModel, so it can be set
   * without a model.
   */
  @Bindable
  public String mLabelText;

  @Bindable
  public TextFieldModel mInputModel;

  public TextInputBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout inputContainer, DhsTextInputEditText inputEditText, ImageView leadingIcon,
      ImageView trailingIcon) {
    // Views arrive as container, edit text, leading icon, trailing icon, the same order as the
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputContainer = inputContainer;
    this.inputEditText = inputEditText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
  }

  /**
   * Typed setters for both variables are abstract, so the implementing subclass decides how each
   * change reaches the views.
   */
  public abstract void setLabelText(String labelText);

  public abstract void setInputModel(TextFieldModel inputModel);
}
