/*
 * Declares the binding contract for the date question list item layout. It holds a FormField model
 * and a FormPresenter as bindable variables with plain getters, and leaves both setters abstract
 * so a subclass can mark the change and schedule a view update. Every static inflate and bind
 * method ends in a ViewDataBinding helper for layout ccr_list_item_date_question, and the shorter
 * overloads fill in DataBindingUtil's default component.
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

public abstract class CcrListItemDateQuestionBinding extends ViewDataBinding {
  /**
   * The subclass's setModel assigns this and flags it dirty; it stays null until a model is set.
   */
  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  public CcrListItemDateQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value and request a rebind so the views pick it up.
   */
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
  public static CcrListItemDateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemDateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemDateQuestionBinding bind(@NonNull View view) {
    // Expects the root view of the date question layout; the result is the binding for that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrListItemDateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemDateQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_date_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemDateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemDateQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_date_question, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemDateQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to the date question layout.
    return (CcrListItemDateQuestionBinding)bind(component, view, R.layout.ccr_list_item_date_question);
  }
}
