/*
 * Declares the typed handle for the ccr_list_item_segmented_question layout. It exposes the root
 * ConstraintLayout as container and holds two bound variables: the FormField shown as the question
 * and the FormPresenter told about answers. Instances come from the static inflate and bind
 * overloads, each ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. Both setters are abstract so the subclass can flag which parts need refreshing.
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
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrListItemSegmentedQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * The container passed here is the layout's root view, and the count sets how many observable
   * fields the base class tracks.
   */
  public CcrListItemSegmentedQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setModel(@Nullable FormField model);

  /**
   * Null until setModel is called.
   */
  @Nullable
  public FormField getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable FormPresenter presenter);

  /**
   * Null until setPresenter is called, and an answer arriving while it is null reaches no
   * presenter.
   */
  @Nullable
  public FormPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrListItemSegmentedQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemSegmentedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrListItemSegmentedQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemSegmentedQuestionBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_segmented_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemSegmentedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemSegmentedQuestionBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_segmented_question, null, false, component);
  }

  public static CcrListItemSegmentedQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemSegmentedQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a ccr_list_item_segmented_question layout for the cast to hold.
    return (CcrListItemSegmentedQuestionBinding)bind(component, view, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_segmented_question);
  }
}
