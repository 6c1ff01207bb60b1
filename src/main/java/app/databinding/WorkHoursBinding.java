/*
 * Abstract data binding base for a work-hours screen; besides the bindable WorkHoursViewObservable
 * it keeps includedHeader, a nested TextFieldWithBorderBinding for an included layout, so those
 * views are reached through that child binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.workhours.WorkHoursViewObservable;

public abstract class WorkHoursBinding extends ViewDataBinding {

    @Bindable
    public WorkHoursViewObservable viewObservable;

    public final TextFieldWithBorderBinding includedHeader;

    public WorkHoursBinding(Object _bindingComponent, View _root, int localFieldCount, TextFieldWithBorderBinding includedHeader) {
        super(_bindingComponent, _root, localFieldCount);
        this.includedHeader = includedHeader;
    }
}
