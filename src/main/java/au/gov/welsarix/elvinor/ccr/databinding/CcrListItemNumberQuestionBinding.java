/*
 * Declares the binding for the number-question list row. It holds the NumericQuestionView from the
 * layout and the bindable FormField model and FormPresenter, and leaves their setters to the
 * concrete subclass. Static factories inflate the ccr_list_item_number_question layout or bind an
 * existing view. The overloads without a component pass the default DataBindingComponent to the
 * deprecated overloads, and those hand the layout id to ViewDataBinding.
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
import au.gov.welsarix.elvinor.ccr.widgets.NumericQuestionView;

public abstract class CcrListItemNumberQuestionBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass found in the layout.
   */
  @NonNull
  public final NumericQuestionView customview;

  /**
   * Public and written by the subclass setter; assigning it directly skips the dirty flag and the
   * rebind that setModel requests.
   */
  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, passed straight to
   * ViewDataBinding.
   */
  public CcrListItemNumberQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumericQuestionView customview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customview = customview;
  }

  /**
   * Abstract so the subclass can record a dirty bit and request a rebind when the model changes.
   */
  public abstract void setModel(@Nullable FormField model);

  @Nullable
  public FormField getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable FormPresenter presenter);

  /**
   * Returns the field as last stored, which may be null.
   */
  @Nullable
  public FormPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrListItemNumberQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemNumberQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemNumberQuestionBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcrListItemNumberQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemNumberQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_number_question, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CcrListItemNumberQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemNumberQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_number_question, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CcrListItemNumberQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from ccr_list_item_number_question.
    return (CcrListItemNumberQuestionBinding)bind(component, view, R.layout.ccr_list_item_number_question);
  }
}
