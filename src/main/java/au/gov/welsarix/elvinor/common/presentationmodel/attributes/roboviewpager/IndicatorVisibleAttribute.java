/*
 * One-way binding of a Boolean property to whether the pager shows its page indicator.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class IndicatorVisibleAttribute implements OneWayPropertyViewAttribute<RoboViewPagerWithIndicator, Boolean> {


    @Override
    public void updateView(RoboViewPagerWithIndicator roboViewPager, Boolean pageIndicatorVisible) {
        // A null value counts as true, so the indicator is shown unless the property is explicitly
        // false.
        roboViewPager.setPageIndicatorVisible(pageIndicatorVisible == null || pageIndicatorVisible);
    }
}
