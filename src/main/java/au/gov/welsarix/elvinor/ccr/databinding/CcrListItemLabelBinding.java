/*
 * Declares the binding contract for the label list item layout: one bindable FormField with a
 * getter and an abstract setter for a subclass, plus static inflate and bind methods that go
 * through ViewDataBinding for layout ccr_list_item_label.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrListItemLabelBinding extends ViewDataBinding {
  /**
   * Null until setModel is called on the implementing subclass.
   */
  @Bindable
  public FormField mModel;

  /**
   * The subclass passes the local field count it observes.
   */
  public CcrListItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setModel(@Nullable FormField model);

  @Nullable
  public FormField getModel() {
    return mModel;
  }

  @NonNull
  public static CcrListItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view stays detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemLabelBinding bind(@NonNull View view) {
    // Expects the root view of the label layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrListItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemLabelBinding>inflateInternal(inflater, R.layout.ccr_list_item_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemLabelBinding>inflateInternal(inflater, R.layout.ccr_list_item_label, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to the label layout.
    return (CcrListItemLabelBinding)bind(component, view, R.layout.ccr_list_item_label);
  }
}
