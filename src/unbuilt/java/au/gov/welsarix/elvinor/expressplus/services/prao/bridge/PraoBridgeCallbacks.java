/*
 * Receives calls from the prao script, registered by PraoBridge.getJavaCallbackMethods, and turns
 * each into an app event. The session given at construction travels only with the DLS launch
 * event. Every other method just logs, or passes its strings to an event's send.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.bridge;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSClaim;
import au.gov.welsarix.elvinor.expressplus.services.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.elvinor.expressplus.services.prao.events.GetDetailEvent;
import au.gov.welsarix.elvinor.expressplus.services.prao.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.expressplus.services.prao.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.expressplus.services.prao.events.HelpEvent;
import au.gov.welsarix.elvinor.expressplus.services.prao.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.DeclarationViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

@Keep
public class PraoBridgeCallbacks {

    private final Session session;

    private static final String TAG = "PraoBridgeCallbacks";

    public PraoBridgeCallbacks(Session session) {
        this.session = session;
    }

    /**
     * Static, yet it is still registered against a PraoBridgeCallbacks instance.
     */
    public static void onGetSessionData() {
        DhsLogger.tag(TAG).debug("callback for onGetSessionData");
        GetSessionDataEvent.send();
    }

    public void onGetRetrieveSummary(String data) {
        DhsLogger.tag(TAG).debug("callback called for onGetRetrieveSummary");
        GetSummaryEvent.send(data);
    }

    public void onGetRetrieveDetails(String data) {
        DhsLogger.tag(TAG).debug("callback called for onGetRetrieveDetails");
        GetDetailEvent.send(data);
    }

    public void onLaunchDls(String claimId, String claimType, String claimLodgementDate, String referenceNumber) {
        DhsLogger.tag(TAG).debug("callback called for onLaunchDls");

        // The claim is built from the script's four strings, with the description set to "".
        DLSClaim claim = new DLSClaim();
        claim.setClaimId(claimId);
        claim.setClaimType(claimType);
        claim.setReferenceNumber(referenceNumber);
        claim.setClaimLodgementDate(claimLodgementDate);
        claim.setDescription("");

        // Posted sticky with this instance's session and the fragmentHolder container id.
        new ShowPicSourceEvent(R.id.fragmentHolder, true, claim, session).postSticky();
    }

    public void onLaunchHistorical(String claimNumber, String claimType) {
        DhsLogger.tag(TAG).debug("callback called for onLaunchHistorical with: " + claimNumber);
        ShowHistoricalEvent.send(claimNumber, claimType);
    }

    public void onDeclaration(String mainTitle, String declaration, String buttonTitle, String callback) {
        // The view model takes the callback first, then title, declaration text and button title,
        // which is not the order this method receives them in.
        ShowDeclarationEvent.send(new DeclarationViewModel(callback, mainTitle, declaration, buttonTitle));
    }

    public void onHelp(String phoneNumber) {
        // The phone number from the script is passed through unchanged.
        HelpEvent.send(phoneNumber);
    }
}
