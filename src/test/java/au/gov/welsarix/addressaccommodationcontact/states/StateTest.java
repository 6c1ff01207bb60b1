package au.gov.welsarix.addressaccommodationcontact.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import app.common.core.lib.base.events.EventBusHolder;
import app.shared.core.addresscontact.IdResources;
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToViewEvent;
import au.gov.welsarix.centrelinkexpressplus.R;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateTest {

    private final EventBus bus = EventBusHolder.getInstance().getEventBus();

    @After
    public void clearStickyEvents() {
        bus.removeAllStickyEvents();
    }

    @Test
    public void changingStatePostsTheTransitionToTheNewStatesScreen() {
        State.HOME_DASHBOARD.getState().transitionTo(State.HOME_DECLARATION);

        TransitionToViewEvent event = bus.getStickyEvent(TransitionToViewEvent.class);
        assertEquals("HOME_DASHBOARD", event.getFromState());
        assertSame(State.HOME_DECLARATION, event.getToState());
        assertEquals(State.HOME_DECLARATION.getState().getDestinationId(), event.getActionId());
    }

    @Test
    public void statesSharingAScreenClassReportTheirOwnName() {
        State.ACCOMMODATION_SINGLE_SCREENS_REVIEW_AND_SUBMIT.getState().transitionTo(State.HOME_RECEIPT);
        assertEquals("ACCOMMODATION_SINGLE_SCREENS_REVIEW_AND_SUBMIT",
                bus.getStickyEvent(TransitionToViewEvent.class).getFromState());

        State.HOME_REVIEW_SUBMIT.getState().transitionTo(State.HOME_RECEIPT);
        assertEquals("HOME_REVIEW_SUBMIT", bus.getStickyEvent(TransitionToViewEvent.class).getFromState());
        assertEquals(State.HOME_REVIEW_SUBMIT.getState().getDestinationId(),
                State.ACCOMMODATION_SINGLE_SCREENS_REVIEW_AND_SUBMIT.getState().getDestinationId());
    }

    @Test
    public void everyStateHasADestinationInTheFlowsGraph() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider navigators = new NavigatorProvider();
        navigators.addNavigator(new NavGraphNavigator(navigators));
        navigators.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), 1));
        NavGraph graph = new NavInflater(activity, navigators).inflate(R.xml.aac_nav_graph);

        assertEquals(State.INITIAL.getState().getDestinationId(), graph.getStartDestinationId());
        for (State state : State.values()) {
            assertNotNull(state.name(), graph.findNode(state.getState().getDestinationId()));
        }
        // The activity's back rules and its continue/return-home screens name these destinations.
        assertEquals(IdResources.dashboard_fragment, State.HOME_DASHBOARD.getState().getDestinationId());
        assertEquals(IdResources.home_continue_fragment, State.HOME_CONTINUE.getState().getDestinationId());
        assertEquals(IdResources.return_home_fragment, State.ADDRESS_SINGLE_SCREENS_RETURN_HOME.getState().getDestinationId());
    }
}
