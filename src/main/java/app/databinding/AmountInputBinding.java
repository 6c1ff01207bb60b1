/*
 * Abstract data-binding holder for a layout with an editable TextInputEditText and an error
 * TextView, both kept as final references set once in the constructor, with a DatePickerModel as
 * the bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class AmountInputBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextView errorText;

  @Bindable
  public DatePickerModel model;

  public AmountInputBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextInputEditText input, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.errorText = errorText;
  }

  /**
   * Subclasses supply the body, and the parameter is nullable, so an implementation must cope with
   * the model being cleared.
   */
  public abstract void setModel(@Nullable DatePickerModel model);
}
