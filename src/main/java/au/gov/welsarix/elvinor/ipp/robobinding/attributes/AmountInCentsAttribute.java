package au.gov.welsarix.elvinor.ipp.robobinding.attributes;

import au.gov.welsarix.elvinor.ipp.view.IppView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * Binds the payment view's amount in cents.
 */
public class AmountInCentsAttribute implements OneWayPropertyViewAttribute<IppView, String> {
    @Override
    public void updateView(IppView view, String newValue) {
        view.setAmountInCents(newValue);
    }
}
