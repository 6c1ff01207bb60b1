/*
 * Two-way binding of a CharSequence model property to a DollarInputKeyboard's formatted value.
 * Model changes set the value and refresh the display, and text changes on the keyboard are
 * written straight back to the model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.dollar;

import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class FormattedTextAttribute implements TwoWayPropertyViewAttribute<DollarInputKeyboard, ViewAddOn, CharSequence> {

    @Override
    public void updateView(DollarInputKeyboard keyboard, CharSequence value, ViewAddOn viewAddOn) {
        // A null model value is passed on as a null String; any other value is converted with
        // toString.
        keyboard.setFormattedValue(value == null ? null : value.toString());
        keyboard.updateDisplay();
    }

    @Override
    public void observeChangesOnTheView(ViewAddOn viewAddOn, final ValueModel<CharSequence> valueModel, final DollarInputKeyboard keyboard) {
        keyboard.setOnTextChangeListener(new DollarInputKeyboard.OnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence formattedValue) {
                // Unlike the DollarQuestion text binding, every change is forwarded to the model
                // with no validity check.
                valueModel.setValue(formattedValue);
            }
        });
    }
}
