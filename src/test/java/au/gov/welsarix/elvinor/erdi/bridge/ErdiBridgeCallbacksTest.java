package au.gov.welsarix.elvinor.erdi.bridge;

import static org.junit.Assert.assertEquals;

import au.gov.welsarix.elvinor.dls.model.DLSClaim;
import au.gov.welsarix.elvinor.erdi.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The erdi script's calls into Java: the DLS launch takes the category before the document id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErdiBridgeCallbacksTest {

    private final Session session = new Session("c1", "g1", "http://localhost/", "2026/12/15", new RemoteConfig("[]"));
    private final List<ShowDeclarationEvent> declarations = new ArrayList<>();

    public void onEvent(ShowDeclarationEvent event) {
        declarations.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void dlsLaunchAndDeclarationReachTheScreens() {
        ErdiBridgeCallbacks callbacks = new ErdiBridgeCallbacks(session);

        callbacks.onLaunchDls("guid-1", "claim-2", "EARNINGS", "doc-3");
        DLSClaim claim = EventBus.getDefault().getStickyEvent(ShowPicSourceEvent.class).getClaim();
        assertEquals("EARNINGS", claim.getDocCategory());
        assertEquals("doc-3", claim.getDocId());
        assertEquals("claim-2", claim.getClaimId());

        EventBus.getDefault().register(this);
        try {
            callbacks.onDeclaration("Declaration", "I declare", "Ann", "Acme");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, declarations.size());
        assertEquals("I declare", declarations.get(0).getModel().getContent());
        assertEquals("Acme", declarations.get(0).getModel().getEmployerName());
    }
}
