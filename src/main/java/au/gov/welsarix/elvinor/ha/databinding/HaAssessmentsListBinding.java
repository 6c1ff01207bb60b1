/*
 * Binds the ha_assessments_list layout to an AssessmentsViewModel and an
 * AssessmentsContract.Presenter, and exposes its RecyclerView as a field. Callers get an instance
 * from the inflate or bind factories, which build the concrete binding through the data binding
 * runtime. They then call setModel and setPresenter. The subclass records which inputs changed and
 * pushes them to the views on its next binding pass.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel;

public abstract class HaAssessmentsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView assessmentsRecyclerView;

  /**
   * The subclass setModel writes this and getModel returns it unchanged. Assigning the public
   * field directly sets no dirty bit, so the views are not refreshed.
   */
  @Bindable
  public AssessmentsViewModel mModel;

  @Bindable
  public AssessmentsContract.Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The RecyclerView
   * arrives already located in the inflated layout.
   */
  public HaAssessmentsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView assessmentsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentsRecyclerView = assessmentsRecyclerView;
  }

  public abstract void setModel(@Nullable AssessmentsViewModel model);

  @Nullable
  public AssessmentsViewModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable AssessmentsContract.Presenter presenter);

  @Nullable
  public AssessmentsContract.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the process-wide default component. attachToRoot has the usual LayoutInflater meaning:
   * with true, the new views are added to root.
   */
  @NonNull
  public static HaAssessmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaAssessmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaAssessmentsListBinding>inflateInternal(inflater, R.layout.ha_assessments_list, root, attachToRoot, component);
  }

  @NonNull
  public static HaAssessmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaAssessmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's params are not resolved against a container. The
    // views stay detached until the caller adds them.
    return ViewDataBinding.<HaAssessmentsListBinding>inflateInternal(inflater, R.layout.ha_assessments_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from ha_assessments_list instead of inflating a new
   * one.
   */
  public static HaAssessmentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaAssessmentsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaAssessmentsListBinding)bind(component, view, R.layout.ha_assessments_list);
  }
}
