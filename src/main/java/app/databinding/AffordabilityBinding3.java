/*
 * Abstract binding base that holds a @Bindable affordability presentation model and passes its
 * constructor arguments unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AffordabilityBinding3 extends ViewDataBinding {

    @Bindable
    public au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel presentationModel;


    public AffordabilityBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
