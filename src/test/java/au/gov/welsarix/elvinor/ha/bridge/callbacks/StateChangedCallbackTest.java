package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import au.gov.welsarix.elvinor.ha.events.StateEvent;
import au.gov.welsarix.elvinor.ha.model.State;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The script's state names become StateEvents for the screen, by the callback's rules. */
@RunWith(RobolectricTestRunner.class)
public class StateChangedCallbackTest {

    private final StateChangedCallback callback = new StateChangedCallback();

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private StateEvent deliver(Object value) {
        callback.handleCallback(Collections.singletonList(value));
        return EventBus.getDefault().getStickyEvent(StateEvent.class);
    }

    @Test
    public void aKnownStateIsPostedAndInitialUnknownOrEmptyNamesAreNot() {
        assertNull(deliver("INITIAL"));
        assertNull(deliver("receipt"));
        assertNull(deliver(""));
        assertNull(deliver(42));

        assertEquals(State.RECEIPT, deliver("RECEIPT").getAfterState());
    }

    @Test
    public void anEmptyCallbackIsRefused() {
        try {
            callback.handleCallback(Collections.emptyList());
            fail();
        } catch (RuntimeException e) {
            assertEquals("propsAndVals is empty", e.getMessage());
        }
    }
}
