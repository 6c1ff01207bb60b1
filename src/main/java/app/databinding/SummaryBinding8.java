/*
 * Abstract data-binding base for a summary layout bound to two variables, a SummaryModel and a
 * SummaryContract.Presenter, each set through its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.summary.SummaryContract;
import au.gov.welsarix.elvinor.inc.summary.SummaryModel;

public abstract class SummaryBinding8 extends ViewDataBinding {
    @Bindable
    public SummaryModel summaryModel;
    @Bindable
    public SummaryContract.Presenter presenter;

    public SummaryBinding8(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses implement this to assign summaryModel; writing the field directly sends no change
     * notification.
     */
    public abstract void setSummaryModel(SummaryModel summaryModel);

    public abstract void setPresenter(SummaryContract.Presenter presenter);

}
