/*
 * Abstract binding for a summary screen that references a single RecyclerView. It has two
 * independently settable bindable slots, a SummaryModel and a SummaryContract.Presenter, and both
 * start null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel;

public abstract class SummaryBinding5 extends ViewDataBinding {
    @Bindable
    public SummaryModel mSummary;
    @Bindable
    public SummaryContract.Presenter mPresenter;
    public final RecyclerView summaryList;

    public SummaryBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView summaryList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryList = summaryList;
    }
}
