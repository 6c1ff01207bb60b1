/*
 * Abstract data-binding base holding a single bindable presentation model and no view references;
 * the constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;

public abstract class InstalmentsBinding6 extends ViewDataBinding {

    @Bindable
    public InstalmentsPresentationModel presentationModel;

    public InstalmentsBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
