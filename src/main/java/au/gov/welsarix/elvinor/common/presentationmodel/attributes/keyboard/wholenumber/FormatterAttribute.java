/*
 * Hands the bound DecimalFormat to the whole-number keyboard's setFormatter on every model change,
 * without substituting anything for a null value.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.wholenumber;

import au.gov.welsarix.elvinor.common.views.keyboard.WholeNumberKeyboard;

import java.text.DecimalFormat;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class FormatterAttribute implements OneWayPropertyViewAttribute<WholeNumberKeyboard, DecimalFormat> {
    @Override
    public void updateView(WholeNumberKeyboard view, DecimalFormat newValue) {
        view.setFormatter(newValue);
    }
}
