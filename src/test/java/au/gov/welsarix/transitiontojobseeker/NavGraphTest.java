package au.gov.welsarix.transitiontojobseeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavGraphTest {

    @Test
    public void everyStateHasADestinationInTheActivitysGraph() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider navigators = new NavigatorProvider();
        navigators.addNavigator(new NavGraphNavigator(navigators));
        navigators.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), 1));
        NavGraph graph = new NavInflater(activity, navigators).inflate(R.xml.transition_to_job_seeker_nav_graph);

        assertEquals(State.INITIALISING.getState().id(), graph.getStartDestinationId());
        for (State state : State.values()) {
            assertNotNull(state.name(), graph.findNode(state.getState().id()));
        }
    }
}
