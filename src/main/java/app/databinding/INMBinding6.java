/*
 * Abstract data binding that carries one bindable INMPresentationModel. Subclasses implement
 * setINMModel, which is how callers attach the model to the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class INMBinding6 extends ViewDataBinding {
    @Bindable
    public INMPresentationModel mINMModel;

    public INMBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setINMModel(INMPresentationModel iNMModel);

}
