/*
 * Abstract data-binding class for a layout bound to a FormField and a ccr FormPresenter. It keeps
 * no view references, so a concrete subclass supplies the binding work that ViewDataBinding
 * requires.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrFormBinding3 extends ViewDataBinding {
  @Bindable
  public FormField mFormField;

  @Bindable
  public FormPresenter mFormPresenter;

  public CcrFormBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
