package adapters;

import android.view.View;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel;
import au.gov.welsarix.widget.ui.DhsSpinner;

/** Binding adapter of the customer spinner: shown while its dropdown offers options or a text, else hidden. */
public class SpinnerBindingAdapters {

    public static void setDropdownModel(DhsSpinner spinner, DropdownModel model) {
        spinner.setVisibility(model == null || (model.getValues().length == 0 && model.getDisplayText().getValue() == null)
            ? View.GONE : View.VISIBLE);
    }
}
