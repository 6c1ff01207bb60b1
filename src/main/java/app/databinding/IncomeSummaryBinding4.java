/*
 * Abstract binding base with two @Bindable values, an income and a summary presenter, both
 * available to the layout, and a constructor that forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.model.Income;

public abstract class IncomeSummaryBinding4 extends ViewDataBinding {

    @Bindable
    public Income income;
    @Bindable
    public au.gov.welsarix.elvinor.inc.summary.SummaryContract.Presenter presenter;


    public IncomeSummaryBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
