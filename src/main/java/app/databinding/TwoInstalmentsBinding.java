/*
 * Abstract data-binding base holding one bindable TwoInstalmentsPresentationModel and no view
 * references; its constructor only passes the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.TwoInstalmentsPresentationModel;

public abstract class TwoInstalmentsBinding extends ViewDataBinding {

    @Bindable
    public TwoInstalmentsPresentationModel mPresentationModel;

    public TwoInstalmentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
