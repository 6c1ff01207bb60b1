/*
 * Abstract data-binding base that holds only a bindable presentation model and no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.dls.presentationmodel.PicSourceSelectPresModel;

public abstract class PicSourceSelectBinding extends ViewDataBinding {

    @Bindable
    public PicSourceSelectPresModel model;

    /**
     * With no child views to keep, the constructor only forwards its arguments to ViewDataBinding.
     */
    public PicSourceSelectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
