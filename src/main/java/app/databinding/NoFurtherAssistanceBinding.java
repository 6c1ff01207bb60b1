/*
 * Declares a layout binding whose only state is the bindable view observable field; the
 * constructor passes its arguments straight to the base binding and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.transitiontojobseeker.views.nofurtherassistance.NoFurtherAssistanceViewObservable;

public abstract class NoFurtherAssistanceBinding extends ViewDataBinding {

    @Bindable
    public NoFurtherAssistanceViewObservable viewObservable;

    public NoFurtherAssistanceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
