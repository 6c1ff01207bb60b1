package au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;

import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferenceStore;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.SignInEvent;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartLocatorEvent;
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartNowEvent;
import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.elvinor.rcfg.RemoteConfigFactory;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;

@RunWith(RobolectricTestRunner.class)
public class EntryPagePresentationModelTest {

    /** A session another test left open would hide the sign-in button. */
    @Before
    public void signedOut() {
        AccountSession.getInstance().clearSession();
    }

    @After
    public void tearDown() {
        EventBusHolder.getInstance().getEventBus().removeAllStickyEvents();
        RemoteConfigFactory.setConfig(new RemoteConfig(null));
        PreferenceStore.getInstance().removeKeys(Collections.singletonList(PreferencesEnum.USER_ID));
    }

    @Test
    public void entryButtonsStartNowUntilAUserHasSignedUpThenSignIn() {
        EntryPagePresentationModel model = new EntryPagePresentationModel();
        // Before the first refresh neither button shows.
        assertFalse(model.isStartNowButtonVisible());
        assertFalse(model.isSignInButtonVisible());

        model.refresh();
        assertTrue(model.isStartNowButtonVisible());
        assertFalse(model.isSignInButtonVisible());
        model.signInOrStartNow();
        assertNotNull(EventBusHolder.getInstance().getEventBus().getStickyEvent(StartNowEvent.class));

        PreferenceStore.getInstance().setString(PreferencesEnum.USER_ID, "user-1");
        model.refresh();
        assertFalse(model.isStartNowButtonVisible());
        assertTrue(model.isSignInButtonVisible());
        model.signInOrStartNow();
        assertNotNull(EventBusHolder.getInstance().getEventBus().getStickyEvent(SignInEvent.class));

        model.locatorClick();
        assertNotNull(EventBusHolder.getInstance().getEventBus().getStickyEvent(StartLocatorEvent.class));
    }

    @Test
    public void daysLeftCountsWholeDaysToTheRemoteEndDateElseTheBundledOne() {
        EntryPagePresentationModel model = new EntryPagePresentationModel();
        long now = 1_800_000_000_000L;
        model.setRealDate(new Date(now));

        long end = now + 5 * DateUtils.DAY_IN_MILLIS / 2;
        RemoteConfigFactory.setConfig(new RemoteConfig("[{\"NAME\":\"elvinor_auth_decom_end\",\"VALUE\":\"" + end + "\"}]"));
        assertEquals("2", model.getDaysLeft());

        RemoteConfigFactory.setConfig(new RemoteConfig("[{\"NAME\":\"elvinor_auth_decom_end\",\"VALUE\":\"" + (now - 1) + "\"}]"));
        assertEquals("0", model.getDaysLeft());

        // An unreadable remote value falls back to the bundled end date (2027-07-01 UTC).
        RemoteConfigFactory.setConfig(new RemoteConfig("[{\"NAME\":\"elvinor_auth_decom_end\",\"VALUE\":\"soon\"}]"));
        assertEquals("" + (1_814_400_000_000L - now) / DateUtils.DAY_IN_MILLIS, model.getDaysLeft());
    }
}
