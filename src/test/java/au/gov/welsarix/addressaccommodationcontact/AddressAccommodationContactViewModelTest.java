package au.gov.welsarix.addressaccommodationcontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToDLSEvent;
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToViewEvent;
import au.gov.welsarix.addressaccommodationcontact.states.State;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressAccommodationContactViewModelTest {

    private final EventBus bus = EventBusHolder.getInstance().getEventBus();
    private final AddressAccommodationContactViewModel viewModel = new AddressAccommodationContactViewModel(
            RuntimeEnvironment.getApplication(),
            new Session("c1", "g1", "http://localhost/", "2026-12-15", new RemoteConfig("[]")),
            "Sam");

    @After
    public void clearStickyEvents() {
        bus.removeAllStickyEvents();
    }

    @Test
    public void theFirstStateStartsWithoutATransitionAndARepeatedStateIsIgnored() {
        viewModel.updateState(State.HOME_DASHBOARD);
        assertEquals("HOME_DASHBOARD", viewModel.getStateName());
        assertNull(bus.getStickyEvent(TransitionToViewEvent.class));

        viewModel.updateState(State.HOME_DASHBOARD);
        viewModel.updateState(null);
        assertNull(bus.getStickyEvent(TransitionToViewEvent.class));
    }

    @Test
    public void aNewStateIsReachedFromTheCurrentOne() {
        viewModel.updateState(State.HOME_DASHBOARD);
        viewModel.updateState(State.CONTACT_SINGLE_SCREENS_CONTACT_DETAILS);

        TransitionToViewEvent event = bus.getStickyEvent(TransitionToViewEvent.class);
        assertEquals("HOME_DASHBOARD", event.getFromState());
        assertSame(State.CONTACT_SINGLE_SCREENS_CONTACT_DETAILS, event.getToState());
        assertEquals("CONTACT_SINGLE_SCREENS_CONTACT_DETAILS", viewModel.getStateName());

        viewModel.updateState(State.HOME_DASHBOARD);
        assertEquals("CONTACT_SINGLE_SCREENS_CONTACT_DETAILS", bus.getStickyEvent(TransitionToViewEvent.class).getFromState());
    }

    @Test
    public void theScriptsUploadRequestAsksForTheDocumentScreen() {
        new AddressAccommodationContactCallbacks(viewModel).onLaunchDLS("task-7");

        assertEquals("task-7", bus.getStickyEvent(TransitionToDLSEvent.class).getTaskId());
    }
}
