/*
 * Abstract binding base with no view references and only a bindable INMPresentationModel field;
 * the constructor forwards component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class InmBinding5 extends ViewDataBinding {

    @Bindable
    public INMPresentationModel mPresentationModel;

    public InmBinding5(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
