package au.gov.welsarix.elvinor.aci.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import au.gov.welsarix.elvinor.dls.model.DLSClaim;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ACI script's launches of the document upload and the historical assessment screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AciBridgeCallbacksTest {

    private final Session session = new Session("c1", "g1", "http://localhost/", "2026/12/15", new RemoteConfig("[]"));

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void dlsLaunchHandsTheClaimToThePictureSourceScreen() {
        new AciBridgeCallbacks(session).onLaunchDls("guid-1", "claim-2", "doc-3", "INCOME");

        ShowPicSourceEvent event = EventBus.getDefault().getStickyEvent(ShowPicSourceEvent.class);
        DLSClaim claim = event.getClaim();
        assertEquals("guid-1", claim.getClaimGuid());
        assertEquals("claim-2", claim.getClaimId());
        assertEquals("doc-3", claim.getDocId());
        assertEquals("INCOME", claim.getDocCategory());
        assertEquals("", claim.getDocCategoryTitle());
        assertTrue(event.isPdf());
        assertSame(session, event.getSession());
    }

    @Test
    public void historicalLaunchPassesTheTokenAndDate() {
        new AciBridgeCallbacks(session).onLaunchHistorical("token-9", "2026/12/01");

        ShowHistoricalEvent event = EventBus.getDefault().getStickyEvent(ShowHistoricalEvent.class);
        assertEquals("token-9", event.getReviewGuid());
        assertEquals("2026/12/01", event.getTitle());
    }
}
