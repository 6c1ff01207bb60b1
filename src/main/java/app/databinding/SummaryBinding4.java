/*
 * Abstract data-binding base holding a bindable SummaryModel and a SummaryContract.Presenter, with
 * an abstract setter for each; the constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.summary.SummaryContract;
import au.gov.welsarix.elvinor.inc.summary.SummaryModel;

public abstract class SummaryBinding4 extends ViewDataBinding {
  /**
   * Both bindable fields start null.
   */
  @Bindable
  public SummaryModel mSummaryModel;

  @Bindable
  public SummaryContract.Presenter mPresenter;

  public SummaryBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSummaryModel(@Nullable SummaryModel summaryModel);

  public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter);
}
