package au.gov.welsarix.elvinor.ipp.robobinding.attributes;

import au.gov.welsarix.elvinor.ipp.view.IppView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * Binds the payment view's base URL.
 */
public class BaseUrlAttribute implements OneWayPropertyViewAttribute<IppView, String> {
    @Override
    public void updateView(IppView view, String newValue) {
        view.setBaseUrl(newValue);
    }
}
