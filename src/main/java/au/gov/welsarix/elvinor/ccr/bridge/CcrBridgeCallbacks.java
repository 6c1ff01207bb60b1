/*
 * Receives the calls the ccr script makes into native code, as registered in
 * CcrBridge.getJavaCallbackMethods, and turns each into an app event: session data, summary and
 * detail requests, help, declarations, document upload and history. Arguments are passed on as the
 * script sent them. The session given at construction is used only when the document upload flow
 * is launched.
 */
package au.gov.welsarix.elvinor.ccr.bridge;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.events.GetDetailEvent;
import au.gov.welsarix.elvinor.ccr.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.ccr.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.ccr.events.HelpEvent;
import au.gov.welsarix.elvinor.ccr.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent;
import au.gov.welsarix.elvinor.dls.model.DLSClaim;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.jscore.model.Session;

public class CcrBridgeCallbacks {
    private static final String TAG = "CcrBridgeCallbacks";

    private Session session;

    public CcrBridgeCallbacks(Session session) {
        this.session = session;
    }

    /**
     * Static, unlike the other callbacks, and needs no session.
     */
    public static void onGetSessionData() {
        GetSessionDataEvent.send();
    }

    /**
     * Argument order matches the DeclarationModel constructor: title, body, agree text, disagree
     * text.
     */
    public void onDeclaration(String title, String body, String agreeText, String disagreeText) {
        final DeclarationModel model = new DeclarationModel(title,
          body,
          agreeText,
          disagreeText);

        ShowDeclarationEvent.send(model);
    }

    public void onGetRetrieveDetails(String args) {
        GetDetailEvent.send(args);
    }

    public void onGetRetrieveSummary(String args) {
        GetSummaryEvent.send(args);
    }

    public void onHelp(String helpId) {
        HelpEvent.send(helpId);
    }

    /**
     * Builds a claim from the script's arguments with empty notes and posts it as a sticky event
     * aimed at the fragmentHolder container, together with the stored session.
     */
    public void onLaunchDls(String uuid, String clientId, String docOrClaimType, String direction) {
        final DLSClaim claim = new DLSClaim();
        claim.setUuid(uuid);
        claim.setClientId(clientId);
        claim.setDirection(direction);
        claim.setDocOrClaimType(docOrClaimType);
        claim.setNotes("");

        new ShowPicSourceEvent(R.id.fragmentHolder, true, claim, session).postSticky();
    }

    public void onLaunchHistorical(String action, String target) {
        String message = "callback called for onLaunchHistorical with: " + action;
        ShowHistoricalEvent.send(action, target);
    }
}
