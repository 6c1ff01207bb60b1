/*
 * Abstract data-binding base exposing two bindable variables, a SummaryByTypeContract presenter
 * and an Income model, with no view references; the constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract;

public abstract class IncomeSummaryBinding3 extends ViewDataBinding {

    @Bindable
    public SummaryByTypeContract.Presenter mPresenter;
    @Bindable
    public Income mIncome;

    public IncomeSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
