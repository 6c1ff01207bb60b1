/*
 * Abstract data-binding base for a layout whose only bound variable is a FormField; the field
 * starts null and no views are kept as fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrFormFieldBinding2 extends ViewDataBinding {
  @Bindable
  public FormField formField;

  public CcrFormFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
