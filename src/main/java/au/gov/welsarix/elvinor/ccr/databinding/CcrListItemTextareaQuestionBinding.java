/*
 * Declares the binding for the textarea-question list item layout and exposes a bindable FormField
 * model and FormPresenter, whose setters the implementing subclass supplies. Unlike the other two
 * bindings here, it exposes no child view field, because the question view stays private to the
 * subclass. The static inflate and bind methods resolve R.layout.ccr_list_item_textarea_question,
 * and the short forms fill in DataBindingUtil's default component.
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
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrListItemTextareaQuestionBinding extends ViewDataBinding {
  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * Only the observed local field count is passed up, since this class holds no view references.
   */
  public CcrListItemTextareaQuestionBinding(Object _bindingComponent, View _root,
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
   * With attachToRoot false, root only supplies layout parameters.
   */
  public static CcrListItemTextareaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CcrListItemTextareaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemTextareaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root has no layout parameters yet.
    return ViewDataBinding.< CcrListItemTextareaQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_textarea_question, null, false, bindingComponent);
  }

  @Deprecated
  public static CcrListItemTextareaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.< CcrListItemTextareaQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_textarea_question, root, attachToRoot, bindingComponent);
  }

  public static CcrListItemTextareaQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemTextareaQuestionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a ccr_list_item_textarea_question layout for the cast to hold.
    return (CcrListItemTextareaQuestionBinding)bind(bindingComponent, view, R.layout.ccr_list_item_textarea_question);
  }
}
