/*
 * Holds the plus icon view and the list presenter of the employer list footer layout, and provides
 * inflate and bind entry points for erdi_employer_list_footer. All overloads end in
 * ViewDataBinding.inflateInternal or bind with that layout id; those without a component argument
 * use DataBindingUtil's default component. setPresenter is left to the subclass, which also ties
 * the footer click to the presenter.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;

public abstract class ErdiEmployerListFooterBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView plusIconView;

  /**
   * Null until setPresenter runs; getPresenter returns it unchanged.
   */
  @Bindable
  public EmployerListContract.Presenter mPresenter;

  /**
   * The plus icon comes from the subclass's mapped view array.
   */
  public ErdiEmployerListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView plusIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plusIconView = plusIconView;
  }

  public abstract void setPresenter(@Nullable EmployerListContract.Presenter presenter);

  @Nullable
  public EmployerListContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ErdiEmployerListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new footer view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiEmployerListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ErdiEmployerListFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.erdi_employer_list_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ErdiEmployerListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiEmployerListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return (ErdiEmployerListFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.erdi_employer_list_footer, null, false, component);
  }

  public static ErdiEmployerListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErdiEmployerListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from erdi_employer_list_footer.
    return (ErdiEmployerListFooterBinding)bind(component, view, R.layout.erdi_employer_list_footer);
  }
}
