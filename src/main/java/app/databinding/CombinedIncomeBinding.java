/*
 * Declares three bindable variables for a combined income layout: the income component, the edit
 * presenter and a count. It keeps no view references, so the constructor only passes the root view
 * and counts up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.fie.edit.EditIncomeContract;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;

public abstract class CombinedIncomeBinding extends ViewDataBinding {
  @Bindable
  public CombinedIncomeComponent mIncome;

  @Bindable
  public EditIncomeContract.Presenter mPresenter;

  @Bindable
  public Integer mCount;

  public CombinedIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
