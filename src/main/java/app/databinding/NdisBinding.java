package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.NDISPresentationModel;

/**
 * Abstract binding with one bindable presentationModel. It declares no views and no setter.
 */
public abstract class NdisBinding extends ViewDataBinding {

  @Bindable
    public NDISPresentationModel presentationModel;

    public NdisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
