/*
 * Abstract data binding with the same shape as CcrFormBinding2: a ConstraintLayout container plus
 * bindable FormField and ccr FormPresenter variables that layout expressions read.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrFormFieldBinding extends ViewDataBinding {
  public final ConstraintLayout formContainer;

  @Bindable
  public FormField mFormField;

  @Bindable
  public FormPresenter mFormPresenter;

  public CcrFormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout formContainer) {
    // The binding component, root and local field count pass unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
  }
}
