/*
 * Abstract data-binding class for a summary item bound to an Employer, a SummaryContract presenter
 * and a position. The position is a boxed Integer, so it may be null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.summary.Employer;
import au.gov.welsarix.elvinor.res.summary.SummaryContract;

public abstract class SummaryBinding29 extends ViewDataBinding {
  @Bindable
  public Employer mSummaryState;

  @Bindable
  public SummaryContract.Presenter mSummaryPresenter;

  @Bindable
  public Integer mPosition;

  public SummaryBinding29(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
