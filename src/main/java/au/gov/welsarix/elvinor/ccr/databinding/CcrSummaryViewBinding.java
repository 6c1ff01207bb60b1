/*
 * Exposes ccr_summary_view as a typed binding. It holds the layout's summaryRecyclerView and
 * bindable SummaryViewModel and SummaryContract.Presenter slots. The static factories inflate the
 * layout or wrap an existing view; the short forms supply DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass R.layout.ccr_summary_view to ViewDataBinding.
 * How a new model or presenter reaches the list is left to the subclass's setModel and
 * setPresenter, and the getters read the stored fields.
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

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel;

@SuppressWarnings("unchecked")
public abstract class CcrSummaryViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView summaryRecyclerView;

  @Bindable
  public SummaryViewModel mModel;

  @Bindable
  public SummaryContract.Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and
   * summaryRecyclerView must be the list view found in the inflated layout.
   */
  public CcrSummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView summaryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryRecyclerView = summaryRecyclerView;
  }

  public abstract void setModel(@Nullable SummaryViewModel model);

  @Nullable
  public SummaryViewModel getModel() {
    return mModel;
  }

  /**
   * Abstract so the subclass can mark the presenter as changed and rebind the list with it.
   */
  public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter);

  @Nullable
  public SummaryContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrSummaryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcrSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CcrSummaryViewBinding>inflateInternal(inflater, R.layout.ccr_summary_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CcrSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back unattached, and adding it to
    // a hierarchy is the caller's job.
    return ViewDataBinding.<CcrSummaryViewBinding>inflateInternal(inflater, R.layout.ccr_summary_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CcrSummaryViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind uses the layout id to decide which binding to build; the cast only holds for a
    // view from ccr_summary_view.
    return (CcrSummaryViewBinding)bind(bindingComponent, view, R.layout.ccr_summary_view);
  }
}
