/*
 * Declares the binding for the yes/no question list item layout. It exposes the root
 * ConstraintLayout as container, and FormField model and FormPresenter are bindable variables
 * whose abstract setters the implementing subclass fills in. The inflate and bind factories
 * resolve R.layout.ccr_list_item_yes_no_question, and the shorter ones pass DataBindingUtil's
 * default component to the longer ones.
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

public abstract class CcrListItemYesNoQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * container is the layout's root view, supplied by the subclass, which also hands it to the
   * presenter when a choice is made.
   */
  public CcrListItemYesNoQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container) {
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

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  public static CcrListItemYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CcrListItemYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so no layout parameters are applied.
    return ViewDataBinding.< CcrListItemYesNoQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_yes_no_question, null, false, bindingComponent);
  }

  @Deprecated
  public static CcrListItemYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.< CcrListItemYesNoQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_yes_no_question, root, attachToRoot, bindingComponent);
  }

  public static CcrListItemYesNoQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemYesNoQuestionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a ccr_list_item_yes_no_question layout for the cast to hold.
    return (CcrListItemYesNoQuestionBinding)bind(bindingComponent, view, R.layout.ccr_list_item_yes_no_question);
  }
}
