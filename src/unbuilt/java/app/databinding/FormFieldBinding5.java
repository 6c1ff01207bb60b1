/*
 * Abstract data binding that holds a RecyclerView of fields and binds two variables: a
 * FormFieldViewModel for the content and a FieldStateObservable for the form state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.FieldStateObservable;
import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.FormFieldViewModel;

public abstract class FormFieldBinding5 extends ViewDataBinding {
  public final RecyclerView fieldList;

  @Bindable
  public FormFieldViewModel mFormField;

  /**
   * State is a separate variable from the field model, so each can be replaced independently.
   */
  @Bindable
  public FieldStateObservable mFormState;

  public FormFieldBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fieldList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldList = fieldList;
  }

  /**
   * Each variable has its own abstract typed setter; the implementing subclass decides how each
   * change triggers a rebind.
   */
  public abstract void setFormField(FormFieldViewModel formField);

  public abstract void setFormState(FieldStateObservable formState);
}
