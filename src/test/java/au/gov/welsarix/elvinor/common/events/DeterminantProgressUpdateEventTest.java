package au.gov.welsarix.elvinor.common.events;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeterminantProgressUpdateEventTest {

    @After
    public void clearBus() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void sendPostsStickyAndOnlyItsOwnTagConsumesIt() {
        DeterminantProgressUpdateEvent.send("upload", 3, 4);
        DeterminantProgressUpdateEvent sticky =
                EventBus.getDefault().getStickyEvent(DeterminantProgressUpdateEvent.class);
        assertEquals(3, sticky.getStep());
        assertEquals("upload is 75% complete", sticky.toString());
        assertFalse(sticky.isComplete());

        assertFalse(sticky.consumeIfEventBelongsTo("other"));
        assertSame(sticky, EventBus.getDefault().getStickyEvent(DeterminantProgressUpdateEvent.class));

        assertTrue(sticky.consumeIfEventBelongsTo("other", "upload"));
        assertNull(EventBus.getDefault().getStickyEvent(DeterminantProgressUpdateEvent.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyTagIsRejected() {
        new DeterminantProgressUpdateEvent("", 0, 1);
    }

    @Test
    public void noTagsMatchNothingAndZeroStepsIsComplete() {
        DeterminantProgressUpdateEvent event = new DeterminantProgressUpdateEvent("t", 0, 0);
        assertFalse(event.tagIsOneOf());
        assertTrue(event.isComplete());
    }

    public static class Subscriber {
        FinishEvent received;

        public void onEvent(FinishEvent event) {
            received = event;
        }
    }

    @Test
    public void postReachesSubscribersOfTheAppBus() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            FinishEvent event = new FinishEvent(true);
            event.post();
            assertSame(event, subscriber.received);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
