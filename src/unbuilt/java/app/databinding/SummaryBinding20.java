/*
 * Abstract data-binding class with no exposed views; it carries an activity model and a summary
 * presenter as two bindable variables, each with its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.fie.summary.SummaryContract;
import summary.ActivityModel;

public abstract class SummaryBinding20 extends ViewDataBinding {

    @Bindable
    public ActivityModel mModel;

    @Bindable
    public SummaryContract.Presenter mPresenter;

    public SummaryBinding20(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(ActivityModel model);

    public abstract void setPresenter(SummaryContract.Presenter presenter);
}
