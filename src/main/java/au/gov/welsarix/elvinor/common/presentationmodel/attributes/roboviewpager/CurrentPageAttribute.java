/*
 * Keeps an Integer page index in step with a RoboViewPagerWithIndicator in both directions.
 * updateView moves the pager to the index held by the presentation model. observeChangesOnTheView
 * registers a listener on the pager, and that listener writes each index the pager reports back
 * into the value model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class CurrentPageAttribute implements
        TwoWayPropertyViewAttribute<RoboViewPagerWithIndicator, ViewAddOn, Integer> {

    @Override
    public void updateView(RoboViewPagerWithIndicator roboViewPager, Integer integer, ViewAddOn viewAddOn) {
        roboViewPager.setCurrentIndex(integer);
    }

    @Override
    public void observeChangesOnTheView(final ViewAddOn viewAddOn, final ValueModel<Integer> valueModel,
                  RoboViewPagerWithIndicator roboViewPager) {
        // Each index the pager reports is written to the value model, which carries it to the
        // bound presentation model property.
        roboViewPager.setOnPageChangeListener(new RoboViewPagerWithIndicator.OnPageChangeListener() {
            @Override
            public void onIndexChanged(int i) {
                valueModel.setValue(i);
            }
        });

    }
}
