package generated.app.base.data.resources.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.summary.SummaryContract;
import au.gov.welsarix.elvinor.inc.summary.SummaryModel;

/**
 * The binding of the income calculator's summary (inc_summary).
 */
public abstract class SummaryBinding extends ViewDataBinding {
    @Bindable
    public SummaryModel model;

    @Bindable
    public SummaryContract.Presenter presenter;

    public SummaryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(SummaryModel model);

    public abstract void setPresenter(SummaryContract.Presenter presenter);
}
