/*
 * Abstract binding for a layout with one label TextView and an INMPresentationModel as its
 * bindable variable; a concrete subclass implements setPresentationModel, which is how new model
 * data reaches the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class INMBinding extends ViewDataBinding {

    @Bindable
    public INMPresentationModel presentationModel;
    public final TextView label;

    public INMBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setPresentationModel(INMPresentationModel presentationModel);

}
