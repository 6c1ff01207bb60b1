/*
 * Abstract data-binding holder for a layout with a title, a subtitle and a divider, exposing those
 * views and a bindable DeductionItem field to concrete bindings that carry the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import deductionitems.DeductionItem;

public abstract class PersonalCareBaseBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public DeductionItem mModel;

  public PersonalCareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  /**
   * Abstract so code holding this base type can set the model without knowing which concrete
   * binding inflated the layout.
   */
  public abstract void setModel(@Nullable DeductionItem model);
}
