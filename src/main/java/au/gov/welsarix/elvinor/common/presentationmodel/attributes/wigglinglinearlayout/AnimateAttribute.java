/*
 * Starts a WigglingLinearLayout's wiggle when a bound flag turns true.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.wigglinglinearlayout;

import au.gov.welsarix.elvinor.common.views.WigglingLinearLayout;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class AnimateAttribute implements OneWayPropertyViewAttribute<WigglingLinearLayout, Boolean> {
    @Override
    public void updateView(WigglingLinearLayout wigglingLinearLayout, Boolean animate) {
        // Null and false make no call, so this attribute only ever starts a wiggle.
        if (animate != null && animate)
            wigglingLinearLayout.startWiggle();
    }
}
