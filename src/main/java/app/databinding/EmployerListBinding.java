/*
 * Abstract data binding with no view references, only two bindable variables: an
 * EmployerListContract presenter and a Button model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.model.Button;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;

public abstract class EmployerListBinding extends ViewDataBinding {

    // region Data binding attributes

    @Bindable
    public EmployerListContract.Presenter presenter;

    @Bindable
    public Button button;

    // endregion

    public EmployerListBinding(Object parent, View view, int layoutId) {
        // Only parent, root view and layout id are recorded. Both variables start null until
        // assigned.
        super(parent, view, layoutId);
    }
}
