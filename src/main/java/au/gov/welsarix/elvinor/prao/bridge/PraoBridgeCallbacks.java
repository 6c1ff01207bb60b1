/*
 * Holds the methods the script calls through the bridge. Each one turns its String arguments into
 * an event and posts it, and onLaunchDls also builds a DLSClaim and attaches the session.
 */
package au.gov.welsarix.elvinor.prao.bridge;

import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent;
import au.gov.welsarix.elvinor.dls.model.DLSClaim;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.elvinor.prao.events.GetDetailEvent;
import au.gov.welsarix.elvinor.prao.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.prao.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.prao.events.HelpEvent;
import au.gov.welsarix.elvinor.prao.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.prao.viewmodel.DeclarationViewModel;
import au.gov.welsarix.jscore.model.Session;

import core.app.base.common.flows.DlsLaunchSource;

/**
 * This class is available to JS to post events back to java
 * when JS calls a method defined by this class.  The execution of that method then
 * posts events.
 */
public class PraoBridgeCallbacks {

    private static final String TAG = "PraoBridgeCallbacks";

    /**
     * Used only by onLaunchDls, which attaches it to the posted event.
     */
    private Session session;

    public PraoBridgeCallbacks(Session session) {
        this.session = session;
    }

    public static void onGetSessionData() {
        GetSessionDataEvent.send();
    }

    /**
     * The four strings go into the view model in the same order they arrive from the script.
     */
    public void onDeclaration(String title, String confirmButton, String cancelButton, String detail) {
        ShowDeclarationEvent.send(new DeclarationViewModel(title, confirmButton, cancelButton, detail));
    }

    public void onGetRetrieveDetails(String litIds) {
        GetDetailEvent.send(litIds);
    }

    public void onGetRetrieveSummary(String litIds) {
        GetSummaryEvent.send(litIds);
    }

    public void onHelp(String helpContent) {
        HelpEvent.send(helpContent);
    }

    /**
     * Wraps the script's claim and document identifiers in a DLSClaim with an empty category
     * title. It then posts a sticky ShowPicSourceEvent marked with the PRAO launch source, the
     * flag true and the session.
     */
    public void onLaunchDls(String claimGuid, String claimId, String docCategory, String docId) {
        DLSClaim claim = new DLSClaim();
        claim.setClaimGuid(claimGuid);
        claim.setClaimId(claimId);
        claim.setDocId(docId);
        claim.setDocCategory(docCategory);
        claim.setDocCategoryTitle("");

        new ShowPicSourceEvent(DlsLaunchSource.PRAO, true, claim, session).postSticky();
    }

    public void onLaunchHistorical(String litId, String docCategory) {
        String message = "callback called for onLaunchHistorical with: " + litId;
        ShowHistoricalEvent.send(litId, docCategory);
    }
}
