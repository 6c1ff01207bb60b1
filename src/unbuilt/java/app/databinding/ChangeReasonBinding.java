/*
 * Declares only the @Bindable ChangeReasonViewObservable variable and no view fields, so a
 * concrete subclass must supply all view references and all binding work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.changereason.ChangeReasonViewObservable;

public abstract class ChangeReasonBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ChangeReasonViewObservable mChangeReasonObservable;

    public ChangeReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
