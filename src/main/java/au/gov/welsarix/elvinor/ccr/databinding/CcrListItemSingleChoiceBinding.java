/*
 * Declares the typed handle for the ccr_list_item_single_choice layout. It exposes the option's
 * label TextView and its tick IconTextView and holds two bound variables: the SingleChoice being
 * shown and the SingleChoiceContract.Presenter told about clicks. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and
 * casts the result to this type. The setters are abstract so the subclass can record which parts
 * need refreshing and schedule a rebind.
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

import au.gov.welsarix.elvinor.ccr.model.SingleChoice;
import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract;

public abstract class CcrListItemSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final IconTextView tickView;

  @Bindable
  public SingleChoice mModel;

  @Bindable
  public SingleChoiceContract.Presenter mPresenter;

  /**
   * Receives the label and tick views already found by the subclass. The count sets how many
   * observable fields the base class tracks.
   */
  public CcrListItemSingleChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemTextView, IconTextView tickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTextView = itemTextView;
    this.tickView = tickView;
  }

  public abstract void setModel(@Nullable SingleChoice model);

  /**
   * Null until setModel is called.
   */
  @Nullable
  public SingleChoice getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable SingleChoiceContract.Presenter presenter);

  /**
   * Null until setPresenter is called, and a click while it is null reaches no presenter.
   */
  @Nullable
  public SingleChoiceContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and the caller must add it to a view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemSingleChoiceBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_single_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent and no attachment, but with an explicit binding component.
    return ViewDataBinding.<CcrListItemSingleChoiceBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_single_choice, null, false, component);
  }

  public static CcrListItemSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a ccr_list_item_single_choice layout for the cast to hold.
    return (CcrListItemSingleChoiceBinding)bind(component, view, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_single_choice);
  }
}
