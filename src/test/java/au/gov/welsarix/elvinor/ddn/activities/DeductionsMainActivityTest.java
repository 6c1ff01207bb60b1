package au.gov.welsarix.elvinor.ddn.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.core.common.features.deductions.fragments.ReadyFragment;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Deductions host: READY ends start-up, Back at a root state closes the flow. */
@RunWith(RobolectricTestRunner.class)
public class DeductionsMainActivityTest {

    private final Session session = new Session("c1", "g1", "http://localhost/", "2026/12/15", new RemoteConfig("[]"));

    @Test
    public void readyEndsStartUpAndBackAtReadyFinishes() {
        DeductionsMainActivity activity = Robolectric.buildActivity(DeductionsMainActivity.class,
                DeductionsMainActivity.newIntent(RuntimeEnvironment.getApplication(), session)).create().start().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof ReadyFragment);

        activity.setProgressVisible(true);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.progressBar.getVisibility() == View.VISIBLE);

        activity.onEvent(new DdnStateEvent(StateEnum.READY, StateEnum.INITIAL));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.stillInitialising);
        assertSame(StateEnum.READY, activity.getCurrentState());
        assertNotNull(activity.lastStateEvent);

        activity.setProgressVisible(true);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.progressBar.getVisibility() == View.VISIBLE);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
