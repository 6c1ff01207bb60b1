package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.ReportingDashboardViewObservable;

/**
 * Base for the reporting dashboard: three buttons, a progress bar, a toolbar and a nested header
 * binding, all driven by one ReportingDashboardViewObservable.
 */
public abstract class IncomeReportBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ProgressBar progressBar;
    /**
     * This field is itself a binding, so the header's views are reached through it rather than
     * held here.
     */
    public final SearchBindingBase headerBinding;
    public final BmToolbar toolbar;
    @Bindable
    public ReportingDashboardViewObservable viewObservable;

    public IncomeReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , Button thirdButton
        , ProgressBar progressBar
        , SearchBindingBase headerBinding
        , BmToolbar toolbar
    ) {
        // Arguments are stored in the order given, so callers must pass the buttons in the
        // intended order.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.progressBar = progressBar;
        this.headerBinding = headerBinding;
        this.toolbar = toolbar;
    }

    public abstract void setViewObservable(ReportingDashboardViewObservable viewObservable);

}
