/*
 * One-way binding of a Float property to the pager's indicator radius.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class RadiusAttribute implements OneWayPropertyViewAttribute<RoboViewPagerWithIndicator, Float> {

    @Override
    public void updateView(RoboViewPagerWithIndicator roboViewPager, Float radius) {
        // A null value is ignored, so the radius already set on the pager stays as it is.
        if (radius == null) {
            return;
        }
        roboViewPager.setRadius(radius);
    }

}
