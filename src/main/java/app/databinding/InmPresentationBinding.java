/*
 * Declares an abstract binding type that carries two bindable presentation-model fields and passes
 * its constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class InmPresentationBinding extends ViewDataBinding {
    @Bindable
    public INMPresentationModel mPresentationModel;
    @Bindable
    public INMPresentationModel presentationModel;

    public InmPresentationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
