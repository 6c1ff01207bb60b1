/*
 * Abstract binding base that holds a @Bindable advance presentation model and forwards its
 * constructor arguments to ViewDataBinding. Concrete subclasses must implement
 * setPresentationModel to store the model and request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdvanceBinding2 extends ViewDataBinding {

    @Bindable
    public au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel presentationModel;


    public AdvanceBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresentationModel(au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel presentationModel);
}
