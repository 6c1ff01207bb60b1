/*
 * Holds one included AmountInputBinding, stored as startDateField, plus the bound
 * StartDateInputViewObservable. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and keeps the include reference, which stays fixed after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.startdate.StartDateInputViewObservable;

public abstract class StartDateInputBinding extends ViewDataBinding {

    @NonNull
    public final AmountInputBinding startDateField;
    @Bindable
    public StartDateInputViewObservable startDateInput;

    public StartDateInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountInputBinding startDateField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startDateField = startDateField;
    }
}
