package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import au.gov.welsarix.elvinor.ccr.events.StateEvent;
import au.gov.welsarix.elvinor.ccr.model.State;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The carer review script's state names become StateEvents for the screen, by the callback's rules. */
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
        assertNull(deliver("summary"));
        assertNull(deliver(""));
        assertNull(deliver(7));

        assertEquals(State.SUMMARY, deliver("SUMMARY").getAfterState());
        assertEquals(State.CARER_DETAILS, deliver("CARER_DETAILS").getAfterState());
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
