package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel;

/**
 * Base type for the erdi summary view layout; the view sets its model and presenter as binding
 * variables, and the layout gives both to its card list.
 */
public abstract class ErdiSummaryViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView summaryRecyclerView;

  @Bindable
  public SummaryModel mModel;

  @Bindable
  public SummaryContract.Presenter mPresenter;

  protected ErdiSummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView summaryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryRecyclerView = summaryRecyclerView;
  }

  public abstract void setModel(@Nullable SummaryModel model);

  @Nullable
  public SummaryModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter);

  @Nullable
  public SummaryContract.Presenter getPresenter() {
    return mPresenter;
  }
}
