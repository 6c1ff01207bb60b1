/*
 * One-way binding of a Boolean property to whether the pager can be swiped.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class SwipeableAttribute implements OneWayPropertyViewAttribute<RoboViewPagerWithIndicator, Boolean> {


    @Override
    public void updateView(RoboViewPagerWithIndicator roboViewPager, Boolean swipeable) {
        // A null value counts as true, so swiping stays enabled unless the property is explicitly
        // false.
        roboViewPager.setSwipeable(swipeable == null || swipeable);
    }
}
