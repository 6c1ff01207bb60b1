/*
 * Abstract data-binding base carrying two independent bindable variables, a presenter and a
 * summary model, each with its own abstract setter for a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.summary.SummaryContract;
import au.gov.welsarix.elvinor.inc.summary.SummaryModel;

public abstract class SummaryBinding17 extends ViewDataBinding {

  @Bindable
  public SummaryContract.Presenter presenter;

  @Bindable
  public SummaryModel summaryModel;

  public SummaryBinding17(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Both setters accept null, and either variable can be set without the other.
   */
  public abstract void setPresenter(@Nullable SummaryContract.Presenter presenter);

  public abstract void setSummaryModel(@Nullable SummaryModel summaryModel);
}
