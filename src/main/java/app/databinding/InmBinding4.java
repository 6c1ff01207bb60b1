/*
 * Abstract data-binding base whose sole state is a bindable INMPresentationModel; construction is
 * passed straight to ViewDataBinding and no view references are kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class InmBinding4 extends ViewDataBinding {

    @Bindable
    public INMPresentationModel mPresentationModel;

    public InmBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
