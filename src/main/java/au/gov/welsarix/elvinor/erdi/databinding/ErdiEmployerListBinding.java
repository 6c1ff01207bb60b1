/*
 * Declares the RecyclerView, the EmploymentSummary model and the list presenter of the employer
 * list layout. It also offers static ways to inflate that layout or bind an existing view to it.
 * Every overload ends in a ViewDataBinding helper with the erdi_employer_list layout id, and the
 * overloads without a component use DataBindingUtil's default one. The setters are abstract and
 * left to a subclass; the getters just return the fields.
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
import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;

public abstract class ErdiEmployerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView yourEmployersRecyclerView;

  /**
   * Null until a subclass setter stores a model.
   */
  @Bindable
  public EmploymentSummary mModel;

  @Bindable
  public EmployerListContract.Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots a subclass may register, and it is passed
   * straight to ViewDataBinding.
   */
  public ErdiEmployerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView yourEmployersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yourEmployersRecyclerView = yourEmployersRecyclerView;
  }

  public abstract void setModel(@Nullable EmploymentSummary model);

  @Nullable
  public EmploymentSummary getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable EmployerListContract.Presenter presenter);

  @Nullable
  public EmployerListContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ErdiEmployerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiEmployerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ErdiEmployerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.erdi_employer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ErdiEmployerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiEmployerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached.
    return (ErdiEmployerListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.erdi_employer_list, null, false, component);
  }

  public static ErdiEmployerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErdiEmployerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already show erdi_employer_list for the cast to hold.
    return (ErdiEmployerListBinding)bind(component, view, R.layout.erdi_employer_list);
  }
}
