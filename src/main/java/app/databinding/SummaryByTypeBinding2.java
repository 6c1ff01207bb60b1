/*
 * Abstract data-binding base with two bindable variables, a summary-by-type presenter and a model.
 * Subclasses implement the two abstract setters, each taking a nullable value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeModel;

public abstract class SummaryByTypeBinding2 extends ViewDataBinding {
  @Bindable
  public SummaryByTypeContract.Presenter mPresenter;

  @Bindable
  public SummaryByTypeModel mModel;

  public SummaryByTypeBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable SummaryByTypeContract.Presenter presenter);

  public abstract void setModel(@Nullable SummaryByTypeModel model);
}
