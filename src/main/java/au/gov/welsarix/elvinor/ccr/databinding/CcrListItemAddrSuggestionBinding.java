/*
 * Declares the binding surface for the address-suggestion list item. It holds the layout's three
 * views and two bindable variables, a form field model and a form presenter. Static factories
 * either inflate that layout or bind an already inflated view to it. The setters are abstract: the
 * concrete subclass stores the values in mModel and mPresenter, and the getters return those
 * fields unchanged.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrListItemAddrSuggestionBinding extends ViewDataBinding {
  /**
   * The three view fields are final and are assigned once by the constructor, from views the
   * subclass has already located in the layout.
   */
  @NonNull
  public final IconTextView icon;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemTextView;

  /**
   * Stays null until the subclass setter stores a value; getModel returns this field as it stands.
   */
  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches; the
   * subclass passes 1, for the model.
   */
  public CcrListItemAddrSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconTextView icon, TextView itemDescription, TextView itemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemDescription = itemDescription;
    this.itemTextView = itemTextView;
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
  public static CcrListItemAddrSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes to the overload with no parent, so the new view is not attached to any ViewGroup.
   */
  @NonNull
  public static CcrListItemAddrSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CcrListItemAddrSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemAddrSuggestionBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_addr_suggestion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CcrListItemAddrSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemAddrSuggestionBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_addr_suggestion, null, false, component);
  }

  /**
   * Binds a view already inflated from ccr_list_item_addr_suggestion using the default component;
   * the deprecated overload casts the base result to this type, which depends on the view coming
   * from that layout.
   */
  public static CcrListItemAddrSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemAddrSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CcrListItemAddrSuggestionBinding)bind(component, view, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_addr_suggestion);
  }
}
