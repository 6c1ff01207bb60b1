/*
 * Declares the views and variables of the employers summary layout: a section card, a
 * RecyclerView, the edit, no-earnings and person text views, an EmployerCard model and a summary
 * presenter. Static inflate and bind methods build it for erdi_employers_summary_view. Each one
 * hands off to ViewDataBinding with that layout id and, when no component is given,
 * DataBindingUtil's default component. The setters are abstract, leaving storage, change tracking
 * and view updates to a subclass, while the getters return the fields as they are.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;

public abstract class ErdiEmployersSummaryViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView sectionCard;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNoEarnings;

  @NonNull
  public final TextView tvPerson;

  /**
   * Null until the subclass setter stores a card model.
   */
  @Bindable
  public EmployerCard mModel;

  /**
   * Typed as the summary presenter, not the employer list presenter used by the other bindings
   * here.
   */
  @Bindable
  public SummaryContract.Presenter mPresenter;

  /**
   * Views must be passed in the order card, recycler, edit, no-earnings, person, matching the
   * field assignments; _localFieldCount goes straight to ViewDataBinding.
   */
  public ErdiEmployersSummaryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView sectionCard, RecyclerView summaryRecyclerView,
      TextView tvEdit, TextView tvNoEarnings, TextView tvPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionCard = sectionCard;
    this.summaryRecyclerView = summaryRecyclerView;
    this.tvEdit = tvEdit;
    this.tvNoEarnings = tvNoEarnings;
    this.tvPerson = tvPerson;
  }

  public abstract void setModel(@Nullable EmployerCard model);

  @Nullable
  public EmployerCard getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter);

  @Nullable
  public SummaryContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ErdiEmployersSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiEmployersSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ErdiEmployersSummaryViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.erdi_employers_summary_view, root, attachToRoot, component);
  }

  @NonNull
  public static ErdiEmployersSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiEmployersSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return (ErdiEmployersSummaryViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.erdi_employers_summary_view, null, false, component);
  }

  public static ErdiEmployersSummaryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErdiEmployersSummaryViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from erdi_employers_summary_view.
    return (ErdiEmployersSummaryViewBinding)bind(component, view, R.layout.erdi_employers_summary_view);
  }
}
