/*
 * Abstract data-binding base for a layout holding one CardLayoutBindable, bound to an
 * InstalmentsPresentationModel that concrete subclasses wire up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;

public abstract class InstalmentsBinding extends ViewDataBinding {
    public final CardLayoutBindable cardLayout;
    @Bindable
    public InstalmentsPresentationModel instalmentsModel;

    public InstalmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardLayoutBindable cardLayout
    ) {
        // The superclass keeps the binding component, root view and local field slot count.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }

}
