/*
 * Abstract data-binding base for a layout with no exposed child views, carrying only an
 * INMPresentationModel for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class InmBinding2 extends ViewDataBinding {
    @Bindable
    public INMPresentationModel inmModel;

    public InmBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
