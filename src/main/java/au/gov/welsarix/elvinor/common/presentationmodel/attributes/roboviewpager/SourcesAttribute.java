/*
 * One-way binding that hands a RoboViewPagerPages object from the presentation model to the pager
 * through setPages each time the bound property changes. The pager's pages therefore follow the
 * model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class SourcesAttribute implements OneWayPropertyViewAttribute<RoboViewPagerWithIndicator,
        RoboViewPagerPages> {


    @Override
    public void updateView(RoboViewPagerWithIndicator roboViewPager, RoboViewPagerPages roboViewPagerPages) {
        roboViewPager.setPages(roboViewPagerPages);
    }
}
