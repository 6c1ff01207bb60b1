package au.gov.welsarix.elvinor.myo.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.core.lib.base.events.EventBusHolder;

@RunWith(RobolectricTestRunner.class)
public class ChangeNavigationPagerEventTest {

    public static class Subscriber {
        Integer received;

        public void onEvent(ChangeNavigationPagerEvent event) {
            received = event.getXmlNavigation();
        }
    }

    @Test
    public void sendReachesRegisteredSubscribersOnlyAndIsNotSticky() {
        Subscriber before = new Subscriber();
        EventBusHolder.getInstance().getEventBus().register(before);
        try {
            ChangeNavigationPagerEvent.send(42);
            assertEquals(Integer.valueOf(42), before.received);
        } finally {
            EventBusHolder.getInstance().getEventBus().unregister(before);
        }
        assertNull(EventBusHolder.getInstance().getEventBus().getStickyEvent(ChangeNavigationPagerEvent.class));
    }
}
