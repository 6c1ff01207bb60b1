/*
 * Abstract binding base carrying a bindable FormPresenter and FormField for subclasses to use; the
 * constructor only forwards its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldBinding4 extends ViewDataBinding {
  @Bindable
  public FormPresenter mPresenter;

  @Bindable
  public FormField mField;

  public FormFieldBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
