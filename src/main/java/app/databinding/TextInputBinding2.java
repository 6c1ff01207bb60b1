/*
 * Abstract data-binding holder for a layout with a Material TextInputEditText and a label
 * TextView, both kept as final references set in the constructor, and a bindable TextFieldModel
 * variable with no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputBinding2 extends ViewDataBinding {

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextView label;

  @Bindable
  public TextFieldModel model;

  public TextInputBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextInputEditText input, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.label = label;
  }
}
