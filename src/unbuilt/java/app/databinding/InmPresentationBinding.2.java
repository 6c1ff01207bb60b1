package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public abstract class InmPresentationBinding extends ViewDataBinding {
    @Bindable
    public INMPresentationModel presentationModel;

    /**
     * The int is the observed-field count, passed unchanged to ViewDataBinding.
     */
    public InmPresentationBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
