package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.hours;

import au.gov.welsarix.elvinor.common.views.keyboard.HoursKeyboard;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * Binds the keyboard's maximum minutes; a null value means no limit.
 */
public class MaxMinutesAttribute implements OneWayPropertyViewAttribute<HoursKeyboard, Integer> {
    @Override
    public void updateView(HoursKeyboard view, Integer newValue) {
        // Null becomes Integer.MAX_VALUE, the largest int, so the limit is effectively removed.
        view.setMaxMinutes(newValue == null ? Integer.MAX_VALUE : newValue);
    }
}
