/*
 * Abstract data-binding base for a layout driven by an AdjustRepaymentHardshipPresentationModel;
 * it holds that bindable model and passes the binding component, root view and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentHardshipPresentationModel;

public abstract class AdjustRepaymentHardshipBinding extends ViewDataBinding {

    @Bindable
    public AdjustRepaymentHardshipPresentationModel presentationModel;

    public AdjustRepaymentHardshipBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
