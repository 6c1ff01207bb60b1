package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base type for ccr_view_text_input: a labelled text input bound to a form field and the form's
 * presenter. The setters are in the subclass.
 */
public abstract class CcrViewTextInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout formInputLabel;

  @NonNull
  public final EditText formInputValue;

  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  public CcrViewTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout formInputLabel, EditText formInputValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formInputLabel = formInputLabel;
    this.formInputValue = formInputValue;
  }

  public abstract void setModel(@Nullable FormField model);

  @Nullable
  public FormField getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable FormPresenter presenter);

  @Nullable
  public FormPresenter getPresenter() {
    return mPresenter;
  }
}
