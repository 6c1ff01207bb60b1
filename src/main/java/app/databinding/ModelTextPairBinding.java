/*
 * Abstract data-binding base pairing two text views with a bindable TappableLabelModel. It keeps
 * both views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TappableLabelModel;

public abstract class ModelTextPairBinding extends ViewDataBinding {

    @Bindable
    public TappableLabelModel model;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * Stores the two text views in the order given; the model is set separately through the public
     * field.
     */
    public ModelTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
        TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
