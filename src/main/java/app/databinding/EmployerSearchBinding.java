/*
 * An abstract data binding whose only content is a public bindable EmployerSearchModel field. It
 * declares no view references and no setter, so a subclass decides how the model is applied.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.res.employersearch.EmployerSearchModel;

public abstract class EmployerSearchBinding extends ViewDataBinding {

    @Bindable
    public EmployerSearchModel mEmployerSearchModel;

    public EmployerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
