/*
 * Abstract data-binding base for a layout driven by an AdvanceAmountPresentationModel; it holds
 * that bindable model and passes its constructor arguments unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

public abstract class AdvanceAmountBinding4 extends ViewDataBinding {

    @Bindable
    public AdvanceAmountPresentationModel presentationModel;

    public AdvanceAmountBinding4(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
