/*
 * Abstract data-binding class for the erdi_layout_form layout. It exposes the layout's form field
 * RecyclerView and two bindable variables, a FormModel and a FormPresenter. Every static inflate
 * and bind method resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.erdi_layout_form, using DataBindingUtil's default component unless one is supplied.
 * Subclasses implement the two setters and decide how variable changes reach the views.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.R;

import au.gov.welsarix.elvinor.erdi.FormPresenter;
import au.gov.welsarix.elvinor.erdi.model.FormModel;

/**
 * Base binding class for the Erdi form layout that holds a RecyclerView of form fields
 */
public abstract class ErdiLayoutFormBinding extends ViewDataBinding {
  @Bindable
  public FormModel mModel;

  @Bindable
  public FormPresenter mPresenter;

  @NonNull
  public final RecyclerView formFieldRecyclerView;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the concrete
   * subclass passes 1, for the model.
   */
  public ErdiLayoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView formFieldRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formFieldRecyclerView = formFieldRecyclerView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ErdiLayoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErdiLayoutFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErdiLayoutFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErdiLayoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ErdiLayoutFormBinding)ViewDataBinding.<ErdiLayoutFormBinding>inflateInternal(inflater, R.layout.erdi_layout_form, root, attachToRoot, component);
  }

  @Deprecated
  public static ErdiLayoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false gives a detached view with no parent layout parameters
    // applied.
    return (ErdiLayoutFormBinding)ViewDataBinding.<ErdiLayoutFormBinding>inflateInternal(inflater, R.layout.erdi_layout_form, null, false, component);
  }

  @Deprecated
  public static ErdiLayoutFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from erdi_layout_form instead of inflating a new one.
    return (ErdiLayoutFormBinding)bind(component, view, R.layout.erdi_layout_form);
  }

  /**
   * Returns whatever the last setModel call stored, which may be null.
   */
  public FormModel getModel() {
    return mModel;
  }

  public FormPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The implementation stores the value in mModel and schedules a rebind, keeping the getter and
   * the views in step.
   */
  public abstract void setModel(@Nullable FormModel model);

  public abstract void setPresenter(@Nullable FormPresenter presenter);
}
