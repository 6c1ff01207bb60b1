/*
 * Declares the binding contract for the hyperlink list item. It keeps a final reference to the
 * root ConstraintLayout and holds a bindable FormField model and FormPresenter whose setters a
 * subclass implements. The inflate and bind overloads all lead to ViewDataBinding helpers for
 * layout ccr_list_item_hyperlink, with the shorter forms using DataBindingUtil's default
 * component.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrListItemHyperlinkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * The subclass supplies container from the root slot of its mapped views.
   */
  public CcrListItemHyperlinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setModel(@Nullable FormField model);

  @Nullable
  public FormField getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable FormPresenter presenter);

  @Nullable
  public FormPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrListItemHyperlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemHyperlinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemHyperlinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrListItemHyperlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemHyperlinkBinding>inflateInternal(inflater, R.layout.ccr_list_item_hyperlink, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemHyperlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemHyperlinkBinding>inflateInternal(inflater, R.layout.ccr_list_item_hyperlink, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemHyperlinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of the hyperlink layout.
    return (CcrListItemHyperlinkBinding)bind(component, view, R.layout.ccr_list_item_hyperlink);
  }
}
