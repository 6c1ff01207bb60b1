/*
 * Abstract data binding for a form layout that holds the ConstraintLayout container and two
 * bindable variables, a FormField and the ccr FormPresenter, for layout expressions to read.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrFormBinding2 extends ViewDataBinding {
  public final ConstraintLayout formContainer;

  @Bindable
  public FormField mFormField;

  @Bindable
  public FormPresenter mFormPresenter;

  public CcrFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout formContainer) {
    // The local field count goes to ViewDataBinding, which uses it to size its table of observed
    // objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
  }
}
