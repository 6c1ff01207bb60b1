/*
 * Abstract data-binding base with one bindable variable, a SummaryViewModel2, held in the field
 * named mItemModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.summary.SummaryViewModel2;

public abstract class TypedValueBinding extends ViewDataBinding {
  @Bindable
  public SummaryViewModel2 mItemModel;

  /**
   * Only forwards its arguments to ViewDataBinding; it holds no view references.
   */
  public TypedValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
