/*
 * Base binding for a screen built from a RecyclerView, a ScrollView, an IconTextView and five
 * TextViews, all fixed at construction. Layout expressions read two bindable variables, a
 * JalraNoModel and a DLSContract.Presenter. Subclasses receive these through the two abstract
 * setters, and both stay null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.aci.viewmodel.JalraNoModel;
import au.gov.welsarix.elvinor.aci.views.dls.DLSContract;

public abstract class DlsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @Bindable
  public JalraNoModel mViewModel;

  @Bindable
  public DLSContract.Presenter mPresenter;

  /**
   * Each view argument is stored as-is into its final field, and _localFieldCount goes to the base
   * class unchanged.
   */
  public DlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView firstText, TextView secondText, IconTextView iconText,
      ScrollView scrollView, TextView thirdText, TextView fourthText, TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.iconText = iconText;
    this.scrollView = scrollView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * Accepts null, per the annotation, so the bound model can be cleared.
   */
  public abstract void setViewModel(@Nullable JalraNoModel viewModel);

  /**
   * Follows the same null rule as setViewModel, for the presenter variable held in mPresenter.
   */
  public abstract void setPresenter(@Nullable DLSContract.Presenter presenter);
}
