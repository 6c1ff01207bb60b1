package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.hours;

import au.gov.welsarix.elvinor.common.views.keyboard.HoursKeyboard;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * Binds whether the keyboard shows its preview; a null value shows it.
 */
public class ShowPreviewAttribute implements OneWayPropertyViewAttribute<HoursKeyboard, Boolean> {
    @Override
    public void updateView(HoursKeyboard view, Boolean newValue) {
        // The short-circuit keeps null from being unboxed, so only an explicit false hides the
        // preview.
        view.setShowPreview(newValue == null || newValue);
    }
}
