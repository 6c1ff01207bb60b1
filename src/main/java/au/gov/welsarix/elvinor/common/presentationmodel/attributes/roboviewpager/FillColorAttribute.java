/*
 * One-way binding that passes a String fill colour from the presentation model, unchanged and
 * including null, to the pager's setFillColor whenever the bound property changes.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class FillColorAttribute implements OneWayPropertyViewAttribute<RoboViewPagerWithIndicator, String> {

    @Override
    public void updateView(RoboViewPagerWithIndicator roboViewPager, String fillColor) {
        roboViewPager.setFillColor(fillColor);
    }

}
