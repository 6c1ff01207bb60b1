package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel;

/**
 * Base type for ccr_view_summary_header, the summary list's first row when the review can be
 * submitted: it shows the model's submit heading.
 */
public abstract class CcrViewSummaryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitHeading;

  @Bindable
  public SummaryViewModel mModel;

  public CcrViewSummaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitHeading = submitHeading;
  }

  public abstract void setModel(@Nullable SummaryViewModel model);

  @Nullable
  public SummaryViewModel getModel() {
    return mModel;
  }
}
