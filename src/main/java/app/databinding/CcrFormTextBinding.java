/*
 * Stores a label and a value TextView handed over by a concrete subclass, alongside the
 * FormPresenter and FormField layout variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrFormTextBinding extends ViewDataBinding {
  @Bindable
  public FormPresenter formPresenter;

  public final TextView labelText;

  public final TextView valueText;

  @Bindable
  public FormField formField;

  /**
   * Both TextViews become final fields for direct access, so the views themselves cannot be
   * swapped after construction; the first argument is always the label, the second the value.
   */
  public CcrFormTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
