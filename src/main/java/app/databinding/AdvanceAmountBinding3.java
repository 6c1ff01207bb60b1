/*
 * Abstract data-binding base for a layout that holds one CardLayoutBindable and binds an
 * AdvanceAmountPresentationModel; concrete subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

public abstract class AdvanceAmountBinding3 extends ViewDataBinding {
    public final CardLayoutBindable cardLayout;
    @Bindable
    public AdvanceAmountPresentationModel advanceAmountModel;

    public AdvanceAmountBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , CardLayoutBindable cardLayout
    ) {
        // The superclass keeps the binding component, the root view and the number of local field
        // slots it may observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
    }

}
