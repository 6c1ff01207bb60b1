/*
 * Receives calls from the aci script and turns each into an app event: session data requests,
 * summary requests, help, a document capture flow built from a DLSClaim, and a historical view.
 * The session given at construction is used only by onLaunchDls.
 */
package au.gov.welsarix.elvinor.expressplus.services.aci.bridge;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.aci.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.expressplus.services.aci.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.expressplus.services.aci.events.HelpEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSClaim;
import au.gov.welsarix.elvinor.expressplus.services.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

@Keep
public class AciBridgeCallbacks {
    private Session session;

    private static final String TAG = "AciBridgeCallbacks";

    public AciBridgeCallbacks(Session session) {
        this.session = session;
    }

    public static void onGetSessionData() {
        DhsLogger.tag(TAG).debug("callback for onGetSessionData");
        GetSessionDataEvent.send();
    }

    public void onGetRetrieveSummary(String reason) {
        DhsLogger.tag(TAG).debug("callback called for onGetRetrieveSummary");
        GetSummaryEvent.send(reason);
    }

    public void onHelp(String info) {
        HelpEvent.send(info);
    }

    public void onLaunchDls(String customerId, String evidenceDocumentCode, String clientTransactionId, String participantServiceId) {
        DhsLogger.tag(TAG).debug("callback called for onLaunchDls");
        // The claim carries the script's ids and an empty additional info; the posted event
        // targets R.id.fragmentHolder and carries the session.
        DLSClaim claim = new DLSClaim();
        claim.setCustomerId(customerId);
        claim.setEvidenceDocumentCode(evidenceDocumentCode);
        claim.setParticipantServiceId(participantServiceId);
        claim.setClientTransactionId(clientTransactionId);
        claim.setAdditionalInfo("");
        new ShowPicSourceEvent(R.id.fragmentHolder, true, claim, session).postSticky();
    }

    public void onLaunchHistorical(String locationData, String additionalData) {
        // Logs locationData; additionalData is passed on but not logged.
        DhsLogger.tag(TAG).debug("callback called for onLaunchHistorical with: " + locationData);
        ShowHistoricalEvent.send(locationData, additionalData);
    }

}
