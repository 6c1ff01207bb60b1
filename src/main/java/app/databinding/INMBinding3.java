/*
 * Abstract data-binding base with one bindable presentation model, whose setter is left to the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class INMBinding3 extends ViewDataBinding {

    @Bindable
    public INMPresentationModel presentationModel;

    public INMBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null, so implementations must handle the model being cleared.
     */
    public abstract void setPresentationModel(@Nullable INMPresentationModel presentationModel);
}
