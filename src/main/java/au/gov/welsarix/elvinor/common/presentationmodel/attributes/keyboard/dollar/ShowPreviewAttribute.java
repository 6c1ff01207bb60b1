/*
 * One-way binding that turns a DollarInputKeyboard's preview on or off from a bound Boolean.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.dollar;

import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ShowPreviewAttribute implements OneWayPropertyViewAttribute<DollarInputKeyboard,Boolean> {
    @Override
    public void updateView(DollarInputKeyboard keyboard, Boolean value) {
        // A null value counts as true, so the preview is shown unless the model explicitly says
        // false.
        keyboard.setShowPreview(value == null || value);
    }
}
