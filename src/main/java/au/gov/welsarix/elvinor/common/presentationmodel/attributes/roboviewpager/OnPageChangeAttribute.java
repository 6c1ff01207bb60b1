/*
 * Binds a presentation model command to page changes on a RoboViewPagerWithIndicator. bind
 * registers a listener that wraps each reported index in a PageChangeEvent and invokes the command
 * with that event. getEventType tells the binding framework which event type the command receives.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class OnPageChangeAttribute implements
        EventViewAttribute<RoboViewPagerWithIndicator, ViewAddOn> {
    @Override
    public void bind(final ViewAddOn viewAddOn, final Command command,
                                                          RoboViewPagerWithIndicator roboViewPager) {
        roboViewPager.setOnPageChangeListener(new RoboViewPagerWithIndicator.OnPageChangeListener() {
            @Override
            public void onIndexChanged(int index) {
                // A new event is built for every change, and it carries only the new index.
                PageChangeEvent pageChangeEvent = new PageChangeEvent(index);
                command.invoke(pageChangeEvent);
            }
        });
    }

    @Override
    public Class<PageChangeEvent> getEventType() {
        return PageChangeEvent.class;
    }

}
