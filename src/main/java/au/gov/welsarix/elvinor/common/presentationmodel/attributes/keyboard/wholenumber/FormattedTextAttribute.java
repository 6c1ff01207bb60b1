/*
 * Keeps a formatted text value in sync both ways: updateView writes the model string into the
 * keyboard, and observeChangesOnTheView registers a listener that copies each formatted text the
 * keyboard reports into the value model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.wholenumber;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.views.keyboard.WholeNumberKeyboard;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

/** 
 * Two-way binding of the keyboard's formatted text; null or empty shows "".
 */
public class FormattedTextAttribute implements TwoWayPropertyViewAttribute<WholeNumberKeyboard, ViewAddOn, String> {
    @Override
    public void updateView(WholeNumberKeyboard view, String newValue, ViewAddOn addOns) {
        // TextUtils.isEmpty is true for both null and "", so a null model value reaches the view
        // as an empty string rather than null.
        view.setFormattedValue(TextUtils.isEmpty(newValue) ? "" : newValue);
    }
    
    @Override
    public void observeChangesOnTheView(ViewAddOn addOn, final ValueModel<String> valueModel, WholeNumberKeyboard view) {
        view.setOnTextChangeListener(new WholeNumberKeyboard.OnTextChangeListener() {
            @Override
            public void onTextChanged(String formattedText) {
                valueModel.setValue(formattedText);
            }
        });
    }
}
