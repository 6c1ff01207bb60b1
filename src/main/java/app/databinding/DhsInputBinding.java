/*
 * Abstract data-binding holder for a layout with one DhsTextInputEditText, kept as a final view
 * reference set in the constructor, plus a bindable TextFieldModel field; the binding component,
 * root view and local field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;

public abstract class DhsInputBinding extends ViewDataBinding {

  @NonNull
  public final DhsTextInputEditText input;

  @Bindable
  public TextFieldModel model;

  public DhsInputBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, DhsTextInputEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }
}
