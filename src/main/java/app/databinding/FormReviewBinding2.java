/*
 * Abstract data-binding class for a review form layout bound to a FormField and the reviewforms
 * FormPresenter. It holds no view references, so a concrete subclass supplies the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormReviewBinding2 extends ViewDataBinding {
  @Bindable
  public FormField mFormField;

  @Bindable
  public FormPresenter mFormPresenter;

  public FormReviewBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
