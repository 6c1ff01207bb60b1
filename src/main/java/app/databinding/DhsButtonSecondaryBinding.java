package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

/** The secondary button (layout dhs_button_secondary): the primary button's binding, its model set as an observable. */
public class DhsButtonSecondaryBinding extends ActionButtonBinding8 {

    public DhsButtonSecondaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setModelObservable(ButtonModel model) {
        setModel(model);
    }
}
