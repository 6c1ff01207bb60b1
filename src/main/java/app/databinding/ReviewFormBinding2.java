/*
 * Abstract data binding that matches CcrFormBinding2 in shape but takes the reviewforms
 * FormPresenter rather than the ccr one, alongside a FormField and a ConstraintLayout container.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class ReviewFormBinding2 extends ViewDataBinding {
  public final ConstraintLayout formContainer;

  @Bindable
  public FormField mFormField;

  @Bindable
  public FormPresenter mFormPresenter;

  public ReviewFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout formContainer) {
    // The arguments pass straight to ViewDataBinding before the container is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
  }
}
