/*
 * Abstract binding base for a layout that exposes only a bindable view-observable variable and no
 * view references, passing component, root and field count straight through.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.declareandsubmit.DeclareAndSubmitViewObservable;

public abstract class DeclareAndSubmitBinding extends ViewDataBinding {

    @Bindable
    public DeclareAndSubmitViewObservable mViewObservable;

    public DeclareAndSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
