/*
 * Base binding for a dashboard layout with cancel and confirm buttons and a ReviewInformationView;
 * it holds those views and a bindable view observable, and subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ReviewInformationView;
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.CovidViewObservable;

public abstract class CovidDashboardBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final ReviewInformationView reviewInformation;
    @Bindable
    public CovidViewObservable viewObservable;

    public CovidDashboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , Button confirmButton
        , ReviewInformationView reviewInformation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.reviewInformation = reviewInformation;
    }
}
