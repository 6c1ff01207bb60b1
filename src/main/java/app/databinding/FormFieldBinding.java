/*
 * Minimal binding base holding one FormField variable, mFormField, and no view references; the
 * constructor only forwards its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldBinding extends ViewDataBinding {
  @Bindable
  public FormField mFormField;

  public FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
