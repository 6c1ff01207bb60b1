/*
 * Exposes the title and description TextViews of the employer list header extra layout along with
 * an EmployerModel variable. It also provides inflate and bind entry points for
 * erdi_employer_list_header_extra. Every overload ends in a ViewDataBinding helper with that
 * layout id, and those without a component use DataBindingUtil's default one. setModel is
 * abstract, so what storing a model does is up to the subclass.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;

public abstract class ErdiEmployerListHeaderExtraBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass setter stores a model; getModel returns it as it is.
   */
  @Bindable
  public EmployerModel mModel;

  /**
   * The views arrive description first, then title, so a subclass must pass its mapped views in
   * that order.
   */
  public ErdiEmployerListHeaderExtraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable EmployerModel model);

  @Nullable
  public EmployerModel getModel() {
    return mModel;
  }

  @NonNull
  public static ErdiEmployerListHeaderExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated header is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiEmployerListHeaderExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ErdiEmployerListHeaderExtraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.erdi_employer_list_header_extra, root, attachToRoot, component);
  }

  @NonNull
  public static ErdiEmployerListHeaderExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiEmployerListHeaderExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached.
    return (ErdiEmployerListHeaderExtraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.erdi_employer_list_header_extra, null, false, component);
  }

  public static ErdiEmployerListHeaderExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErdiEmployerListHeaderExtraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from erdi_employer_list_header_extra.
    return (ErdiEmployerListHeaderExtraBinding)bind(component, view, R.layout.erdi_employer_list_header_extra);
  }
}
