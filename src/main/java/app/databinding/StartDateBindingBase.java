/*
 * Abstract binding for a start date screen that stores the scroll container, the included amount
 * input binding and the bindable StartDateViewObservable. A subclass finds the views and
 * implements the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.common.StartDateViewObservable;

public abstract class StartDateBindingBase extends ViewDataBinding {


    @NonNull
    public final ScrollView scrollView;
    @Bindable
    public StartDateViewObservable startDateViewObservable;
    @NonNull
    public final AmountInputBinding includedFields;

    public StartDateBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ScrollView scrollView
            , AmountInputBinding includedFields) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.includedFields = includedFields;
    }
}
