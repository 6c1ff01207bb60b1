/*
 * Toggles a view's enabled state from a bound flag.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.view;

import android.view.View;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class EnabledAttribute implements OneWayPropertyViewAttribute<View, Boolean> {

    @Override
    public void updateView(View activeLoaderIndicator, Boolean enabled) {
        // The Boolean is unboxed, so a null value is not accepted.
        activeLoaderIndicator.setEnabled(enabled);
    }
}
