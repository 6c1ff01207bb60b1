package au.gov.welsarix.elvinor.common.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import au.gov.welsarix.elvinor.core.session.Session;
import au.gov.welsarix.elvinor.core.session.Type;

@RunWith(RobolectricTestRunner.class)
public class DHSApplicationStateTest {

    private DHSApplication app;

    @Before
    public void setUp() {
        app = (DHSApplication) RuntimeEnvironment.getApplication();
        // each test gets a new Application; the static one is kept from the first
        DHSApplication.instance = app;
        shadowOf(Looper.getMainLooper()).idle();
        Session.getInstance().clear();
    }

    @Test
    public void activitySavingStateStoresPersistableSessionAndItIsReadBack() {
        Session.getInstance().putObject(Type.OBJECT, "crn", "123456789A", true);
        Session.getInstance().putObject(Type.OBJECT, "transient", "gone", false);

        Robolectric.buildActivity(Activity.class).setup().saveInstanceState(new Bundle());
        Session.getInstance().clear();

        app.storeManager.restoreState();

        assertEquals("123456789A", Session.getInstance().getObject(Type.OBJECT, "crn", true));
        assertNull(Session.getInstance().getObject(Type.OBJECT, "transient"));
    }

    @Test
    public void clearStoresDropsWhatWasSaved() {
        Session.getInstance().putObject(Type.OBJECT, "crn", "123456789A", true);
        app.saveState();

        app.clearStores();
        app.storeManager.restoreState();

        assertNull(Session.getInstance().getObject(Type.OBJECT, "crn"));
    }

    @Test
    public void theActivityStartedLastStaysCurrentWhenTheOneBeforeItStops() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.pause();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        first.stop();

        assertSame(second, app.getCurrentActivity());
    }
}
