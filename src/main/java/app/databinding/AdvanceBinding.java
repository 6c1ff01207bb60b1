/*
 * Abstract binding base that holds an AdvancePresentationModel as a bindable property for its
 * layout; it adds no views and passes its constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;

public abstract class AdvanceBinding extends ViewDataBinding {

    @Bindable
    public AdvancePresentationModel presentationModel;

    public AdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
