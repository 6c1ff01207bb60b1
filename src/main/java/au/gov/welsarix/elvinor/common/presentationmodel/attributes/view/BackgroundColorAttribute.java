/*
 * Sets a view's background to a bound color integer.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.view;

import android.view.View;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class BackgroundColorAttribute implements OneWayPropertyViewAttribute<View, Integer> {
    @Override
    public void updateView(View view, Integer color) {
        // The value is unboxed, so the bound property must not be null.
        view.setBackgroundColor(color);
    }
}
