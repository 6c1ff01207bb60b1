/*
 * Binds a layout with a single DhsSpinner to a DropdownModel: the constructor keeps the spinner
 * reference after the ViewDataBinding base is initialised, and a concrete subclass implements
 * setViewModel to supply the model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel;
import au.gov.welsarix.widget.ui.DhsSpinner;

public abstract class DhsSpinnerBinding extends ViewDataBinding {
    @Bindable
    public DropdownModel viewModel;
    public final DhsSpinner spinner;

    public DhsSpinnerBinding(Object bindingComponent, View root, int localFieldCount
        , DhsSpinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }

    public abstract void setViewModel(DropdownModel viewModel);
}
