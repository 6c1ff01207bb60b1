package au.gov.welsarix.elvinor.aci.bridge;

import au.gov.welsarix.elvinor.aci.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.aci.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.aci.events.HelpEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent;
import au.gov.welsarix.elvinor.dls.model.DLSClaim;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.jscore.model.Session;

import app.core.lib.features.modules.ModuleType;

/**
 * Callbacks that can be executed by ACI JS when needed
 */
public class AciBridgeCallbacks {
    private static final String TAG = AciBridgeCallbacks.class.getSimpleName();
    private Session session;

    public AciBridgeCallbacks(Session session) {
        this.session = session;
    }

    /**
     * This method is static, but it is still registered through a callbacks instance.
     */
    public static void onGetSessionData() {
        GetSessionDataEvent.send();
    }

    public void onGetRetrieveSummary(String url) {
        GetSummaryEvent.send(url);
    }

    public void onHelp(String url) {
        HelpEvent.send(url);
    }

    /**
     * Empty strings are accepted. The category title is always left blank.
     */
    public void onLaunchDls(String claimGuid, String claimId, String docId, String docCategory) {

        DLSClaim claim = new DLSClaim();
        claim.setClaimGuid(claimGuid);
        claim.setClaimId(claimId);
        claim.setDocCategory(docCategory);
        claim.setDocId(docId);
        claim.setDocCategoryTitle("");

        // Posted as sticky with ModuleType.ACI and true, so the picture source screen can receive
        // it after it registers.
        new ShowPicSourceEvent(ModuleType.ACI,
                true, claim, session).postSticky();
    }

    public void onLaunchHistorical(String transactionToken, String transactionDate) {
        String message = "callback called for onLaunchHistorical with: " + transactionToken;
        // The message string is not used.
        ShowHistoricalEvent.send(transactionToken, transactionDate);
    }
}
