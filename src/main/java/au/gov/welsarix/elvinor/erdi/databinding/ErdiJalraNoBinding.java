package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.views.dls.DLSContract;
import au.gov.welsarix.elvinor.erdi.views.dls.model.JalraNoModel;

/**
 * Base type for the documents layout (erdi_dls_view): the primary and partner card lists, and the
 * documents model and presenter they are bound to.
 */
public abstract class ErdiJalraNoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView partnerCards;

  @NonNull
  public final RecyclerView primaryCards;

  @Bindable
  public JalraNoModel mModel;

  @Bindable
  public DLSContract.Presenter mPresenter;

  protected ErdiJalraNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView partnerCards, RecyclerView primaryCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerCards = partnerCards;
    this.primaryCards = primaryCards;
  }

  public abstract void setModel(@Nullable JalraNoModel model);

  @Nullable
  public JalraNoModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable DLSContract.Presenter presenter);

  @Nullable
  public DLSContract.Presenter getPresenter() {
    return mPresenter;
  }
}
