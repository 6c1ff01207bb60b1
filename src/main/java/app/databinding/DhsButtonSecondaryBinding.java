package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The secondary button (layout dhs_button_secondary), under the name its includers use: the single-button binding. */
public class DhsButtonSecondaryBinding extends ActionButtonBinding2 {

    public DhsButtonSecondaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
