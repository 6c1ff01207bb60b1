/*
 * Abstract binding base that holds an ApplyPresentationModel as a bindable property for its
 * layout; it adds no views and forwards its constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ApplyPresentationModel;

public abstract class ApplyBinding extends ViewDataBinding {

    @Bindable
    public ApplyPresentationModel presentationModel;

    public ApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
