package au.gov.welsarix.elvinor.ipp.robobinding.attributes;

import au.gov.welsarix.elvinor.ipp.view.IppView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * Binds the payment view's crn.
 */
public class CrnAttribute implements OneWayPropertyViewAttribute<IppView, String> {
    @Override
    public void updateView(IppView view, String newValue) {
        view.setCrn(newValue);
    }
}
