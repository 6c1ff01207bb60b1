package au.gov.welsarix.elvinor.rcfg.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlobalForceUpdateEventTest {

    public static class Screen {
        String message;

        public void onEvent(GlobalForceUpdateEvent event) {
            message = event.getMessage();
            event.removeSticky();
        }
    }

    @Test
    public void stickyForceUpdateReachesAScreenOpenedLaterAndIsThenRemoved() {
        EventBus bus = EventBus.getDefault();
        new GlobalForceUpdateEvent("Please update").postSticky();

        Screen screen = new Screen();
        bus.registerSticky(screen);
        try {
            assertEquals("Please update", screen.message);
            assertNull(bus.getStickyEvent(GlobalForceUpdateEvent.class));
        } finally {
            bus.unregister(screen);
        }
    }
}
