/*
 * Abstract data-binding class for the ccr_common_layout_form layout that exposes its RecyclerView
 * and two bindable variables: a FormFieldViewModel and a FormPresenter. The static inflate and
 * bind overloads resolve R.layout.ccr_common_layout_form through ViewDataBinding's inflateInternal
 * or bind. When no component is given, they use DataBindingUtil's default component. Subclasses
 * implement both setters, which must update the fields so a later binding pass can hand them to
 * the list.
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
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel;

public abstract class CcrCommonLayoutFormBinding extends ViewDataBinding {
  /**
   * Supplied once by the subclass constructor from the mapped views, so it refers to the same
   * RecyclerView instance for the binding's whole lifetime.
   */
  @NonNull
  public final RecyclerView formFieldRecyclerView;

  @Bindable
  public FormFieldViewModel mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public CcrCommonLayoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView formFieldRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formFieldRecyclerView = formFieldRecyclerView;
  }

  /**
   * Implementations store the model in mModel and are expected to observe it, so notifications
   * from the model can trigger a rebind.
   */
  public abstract void setModel(@Nullable FormFieldViewModel model);

  public FormFieldViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the presenter in mPresenter; the getter returns it as is and may return
   * null.
   */
  public abstract void setPresenter(@Nullable FormPresenter presenter);

  public FormPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrCommonLayoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrCommonLayoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (CcrCommonLayoutFormBinding)inflateInternal(inflater, R.layout.ccr_common_layout_form, root, attachToRoot, component);
  }

  @NonNull
  public static CcrCommonLayoutFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrCommonLayoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller places the root view.
    return (CcrCommonLayoutFormBinding)inflateInternal(inflater, R.layout.ccr_common_layout_form, null, false, component);
  }

  public static CcrCommonLayoutFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrCommonLayoutFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id check inside bind decides which concrete binding is created, so the view must
    // come from ccr_common_layout_form.
    return (CcrCommonLayoutFormBinding)bind(component, view, R.layout.ccr_common_layout_form);
  }
}
