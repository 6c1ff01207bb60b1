/*
 * Base binding that holds the layout's IconTextView and a bindable presenter field. The
 * constructor forwards the root, component and observed-field count to ViewDataBinding and stores
 * the view as it is passed in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EmployerListBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView iconView;
    // variables
    @Bindable
    public au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter presenter;

    public EmployerListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
