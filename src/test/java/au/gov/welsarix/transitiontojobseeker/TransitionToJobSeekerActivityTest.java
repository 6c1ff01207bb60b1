package au.gov.welsarix.transitiontojobseeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TransitionToJobSeekerActivityTest {

    private final Session session = new Session("c1", "g1", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));

    @Test
    public void backIsIgnoredOnTheLoadingScreen() {
        ActivityController<TransitionToJobSeekerActivity> controller = Robolectric.buildActivity(TransitionToJobSeekerActivity.class,
                TransitionToJobSeekerActivity.build(RuntimeEnvironment.getApplication(), session)).setup();
        TransitionToJobSeekerActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.loadingFragment, navController.getCurrentDestination().getId());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(R.id.loadingFragment, navController.getCurrentDestination().getId());
        controller.pause().stop().destroy();
    }
}
