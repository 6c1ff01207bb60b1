package au.gov.welsarix.transitiontojobseeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.transitiontojobseeker.events.LaunchTortaRenEvent;
import au.gov.welsarix.transitiontojobseeker.events.TransitionToViewEvent;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionToJobSeekerViewModelTest {

    private final EventBus bus = EventBusHolder.getInstance().getEventBus();
    private final TransitionToJobSeekerViewModel viewModel = new TransitionToJobSeekerViewModel(
            RuntimeEnvironment.getApplication(),
            new Session("c1", "g1", "http://localhost/", "2026-12-15", new RemoteConfig("[]")),
            "");

    @After
    public void clearStickyEvents() {
        bus.removeAllStickyEvents();
    }

    @Test
    public void onlyAChangeOfStateMovesTheFlow() {
        viewModel.setState(State.INITIALISING);
        viewModel.setState(State.INITIALISING);
        assertNull(bus.getStickyEvent(TransitionToViewEvent.class));

        viewModel.setState(State.INFORMATION);
        TransitionToViewEvent event = bus.getStickyEvent(TransitionToViewEvent.class);
        assertEquals("INITIALISING", event.getFromState());
        assertEquals(R.id.informationFragment, event.getActionId());
    }

    @Test
    public void launchingClaimsFinishesWithTheClaimId() {
        new TransitionToJobSeekerCallbacks(viewModel).onLaunchCCM("claim-3");

        FinishEvent event = bus.getStickyEvent(FinishEvent.class);
        assertFalse(event.isBackPressed());
        assertEquals(Integer.valueOf(Activity.RESULT_OK), event.getResultCode());
        assertEquals("claim-3", event.getArguments().getString("claimId"));
    }

    @Test
    public void launchingStudyDetailsFinishesThisFlow() {
        new TransitionToJobSeekerCallbacks(viewModel).onLaunchTortaRen();

        assertNotNull(bus.getStickyEvent(LaunchTortaRenEvent.class));
        assertFalse(bus.getStickyEvent(FinishEvent.class).isBackPressed());
    }
}
