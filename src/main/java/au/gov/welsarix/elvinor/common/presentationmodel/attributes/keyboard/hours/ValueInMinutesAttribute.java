/*
 * Keeps a minutes value in sync both ways: updateView pushes model values into the keyboard, while
 * observeChangesOnTheView registers a listener that writes each value the keyboard reports back
 * into the value model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.hours;

import au.gov.welsarix.elvinor.common.views.keyboard.HoursKeyboard;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

/**
 * Two-way binding of the keyboard value in minutes; a null value shows 0.
 */
public class ValueInMinutesAttribute implements TwoWayPropertyViewAttribute<HoursKeyboard, ViewAddOn, Integer> {
    @Override
    public void updateView(HoursKeyboard view, Integer newValue, ViewAddOn addOns) {
        // Null maps to 0 because setValue takes a primitive int, and unboxing a null Integer would
        // throw.
        view.setValue(newValue == null ? 0 : newValue);
    }
    
    @Override
    public void observeChangesOnTheView(ViewAddOn addOn, final ValueModel<Integer> valueModel, HoursKeyboard view) {
        view.setOnTextChangeListener(new HoursKeyboard.OnTextChangeListener() {
            @Override
            public void onValueChanged(int value) {
                valueModel.setValue(value);
            }
        });
    }
}
