/*
 * Abstract binding base that exposes an AffordabilityPresentationModel to its layout as a bindable
 * property; it holds no views and hands every constructor argument unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AffordabilityPresentationModel;

public abstract class AffordabilityBinding2 extends ViewDataBinding {

    @Bindable
    public AffordabilityPresentationModel presentationModel;

    public AffordabilityBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
