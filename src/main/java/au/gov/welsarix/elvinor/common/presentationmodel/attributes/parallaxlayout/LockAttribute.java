package au.gov.welsarix.elvinor.common.presentationmodel.attributes.parallaxlayout;

import au.gov.welsarix.elvinor.common.views.parallax.ParallaxLayout;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * Binds the layout's lock state; a null value unlocks it.
 */
public class LockAttribute implements OneWayPropertyViewAttribute<ParallaxLayout, Boolean> {
    @Override
    public void updateView(ParallaxLayout view, Boolean newValue) {
        // The short-circuit avoids unboxing null, so only an explicit true locks the layout.
        view.setLock(newValue != null && newValue);
    }
}
