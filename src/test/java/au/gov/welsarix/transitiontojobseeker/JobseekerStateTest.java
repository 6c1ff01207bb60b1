package au.gov.welsarix.transitiontojobseeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.transitiontojobseeker.events.TransitionToViewEvent;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobseekerStateTest {

    private final EventBus bus = EventBusHolder.getInstance().getEventBus();

    @After
    public void clearStickyEvents() {
        bus.removeAllStickyEvents();
    }

    @Test
    public void changingStatePostsTheTransitionToTheNewStatesScreen() {
        State.INFORMATION.getState().changeTo(State.PAYMENT_FINDER);

        TransitionToViewEvent event = bus.getStickyEvent(TransitionToViewEvent.class);
        assertEquals("INFORMATION", event.getFromState());
        assertEquals(State.PAYMENT_FINDER, event.getToState());
        assertEquals(R.id.paymentFinderFragment, event.getActionId());
    }

    @Test
    public void theMockStateHasItsOwnLoadingState() {
        assertNotSame(State.INITIALISING.getState(), State.MOCK_STATE.getState());
        State.MOCK_STATE.getState().changeTo(State.INITIALISING);

        TransitionToViewEvent event = bus.getStickyEvent(TransitionToViewEvent.class);
        assertEquals("MOCK_STATE", event.getFromState());
        assertEquals(R.id.loadingFragment, event.getActionId());
    }
}
