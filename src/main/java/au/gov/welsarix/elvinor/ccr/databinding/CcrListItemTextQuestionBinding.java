/*
 * Declares the binding for the text-question list item layout. It holds the layout's
 * TextQuestionMultiLineView as customview and two bindable variables, a FormField model and a
 * FormPresenter, whose setters the implementing subclass supplies. Callers start from the static
 * inflate and bind methods. The shorter overloads fill in DataBindingUtil's default component and
 * pass on to the two overloads that take a component, which inflate or bind
 * R.layout.ccr_list_item_text_question.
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
import au.gov.welsarix.elvinor.ccr.widgets.TextQuestionMultiLineView;

public abstract class CcrListItemTextQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextQuestionMultiLineView customview;

  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * The subclass passes the question view it found in the layout and the number of observed local
   * fields; customview is final, so it must be supplied here.
   */
  public CcrListItemTextQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextQuestionMultiLineView customview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customview = customview;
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
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static CcrListItemTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until a caller adds it
   * somewhere.
   */
  public static CcrListItemTextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.< CcrListItemTextQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_text_question, null, false, bindingComponent);
  }

  @Deprecated
  public static CcrListItemTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.< CcrListItemTextQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_text_question, root, attachToRoot, bindingComponent);
  }

  public static CcrListItemTextQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemTextQuestionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a ccr_list_item_text_question layout; the result of bind is
    // cast straight to this type.
    return (CcrListItemTextQuestionBinding)bind(bindingComponent, view, R.layout.ccr_list_item_text_question);
  }
}
