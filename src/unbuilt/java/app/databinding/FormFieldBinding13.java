/*
 * Abstract data-binding class for a form field layout bound to a prao FormField and a
 * FieldStateObservable. It holds no view references, so a concrete subclass performs the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.forms.FieldStateObservable;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.FormField;

public abstract class FormFieldBinding13 extends ViewDataBinding {
  @Bindable
  public FormField mFormField;

  @Bindable
  public FieldStateObservable mFieldState;

  public FormFieldBinding13(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
