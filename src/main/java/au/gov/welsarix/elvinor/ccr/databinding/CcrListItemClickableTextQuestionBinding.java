/*
 * Declares the binding surface for the clickable text question list item. It exposes no view
 * fields, only two bindable variables (a form field model and a form presenter), plus static
 * factories that inflate the ccr_list_item_clickable_text_question layout or bind an existing view
 * to it. The setters are abstract; the subclass stores into mModel and mPresenter, which the
 * getters return as they stand.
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

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrListItemClickableTextQuestionBinding extends ViewDataBinding {
  /**
   * Stays null until the subclass setter assigns it.
   */
  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * No views are passed up; the subclass keeps its own view references and passes 1 as the count
   * of watched local values, for the model.
   */
  public CcrListItemClickableTextQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * Fills in the default binding component and calls the deprecated four-argument overload.
   */
  @NonNull
  public static CcrListItemClickableTextQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemClickableTextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CcrListItemClickableTextQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemClickableTextQuestionBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_clickable_text_question, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static CcrListItemClickableTextQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemClickableTextQuestionBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_clickable_text_question, null, false, component);
  }

  /**
   * The deprecated overload casts the result of the base bind, which relies on the view having
   * come from this layout.
   */
  public static CcrListItemClickableTextQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemClickableTextQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CcrListItemClickableTextQuestionBinding)bind(component, view, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_clickable_text_question);
  }
}
