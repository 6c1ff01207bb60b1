/*
 * Abstract data-binding base for a layout bound to an AdvancePresentationModel. Concrete
 * subclasses must implement setPresentationModel, the entry point for supplying that model to the
 * layout's expressions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;

public abstract class AdvanceBinding4 extends ViewDataBinding {

    @Bindable
    public AdvancePresentationModel mPresentationModel;

    public AdvanceBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresentationModel(AdvancePresentationModel presentationModel);
}
