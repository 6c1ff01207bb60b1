/*
 * Abstract data-binding base holding one bindable NoMedicareCardViewObservable and no view
 * references; its constructor only passes the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.immunisation.viewobservables.NoMedicareCardViewObservable;

public abstract class NoMedicareCardBinding extends ViewDataBinding {

    @Bindable
    public NoMedicareCardViewObservable mObservable;

    public NoMedicareCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
