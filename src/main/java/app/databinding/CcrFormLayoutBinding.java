/*
 * Abstract data-binding class for a form layout bound to a FormField and a ccr FormPresenter.
 * Besides the root view passed to ViewDataBinding, it keeps the ConstraintLayout handed to the
 * constructor in root, so callers can reach it without a view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrFormLayoutBinding extends ViewDataBinding {
  @Bindable
  public FormField mFormField;

  @Bindable
  public FormPresenter mFormPresenter;

  public final ConstraintLayout root;

  public CcrFormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
