/*
 * Java targets for calls made from the ERDI script, each turning a script request into an app
 * event. Most of the methods pass their strings straight to a static event send. onLaunchDls
 * instead builds a DLSClaim and posts a sticky picture-source event carrying the session supplied
 * at construction.
 */
package au.gov.welsarix.elvinor.erdi.bridge;

import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent;
import au.gov.welsarix.elvinor.dls.model.DLSClaim;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.events.GetDetailEvent;
import au.gov.welsarix.elvinor.erdi.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.erdi.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.erdi.events.HelpEvent;
import au.gov.welsarix.elvinor.erdi.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.erdi.views.declaration.DeclarationModel;
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.jscore.model.Session;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * Class to house all the callbacks that will be called from the ERDI script.
 * The session is set through the constructor and then used inside the callbacks.
 *
 */

public class ErdiBridgeCallbacks {
    private static final String TAG = "ErdiBridgeCallbacks";
    private Session session;

    /**
     * The session is held only so that onLaunchDls can pass it to the document upload flow.
     */
    public ErdiBridgeCallbacks(Session session){
        this.session = session;
    }

    /**
     * This method is static, so it uses no session. It only signals that session data was
     * requested.
     */
    public static void onGetSessionData() {
        Logger.forTag(TAG).log("callback for onGetSessionData");
        GetSessionDataEvent.send();
    }

    public void onDeclaration(String title, String declarationText,
                              String personName, String employerName) {
        ShowDeclarationEvent.send(new DeclarationModel(title, declarationText, personName, employerName));
    }

    public void onGetRetrieveDetails(String dataAsJsonString) {
        Logger.forTag(TAG).log("callback called for onGetRetrieveDetails");
        GetDetailEvent.send(dataAsJsonString);
    }

    public void onGetRetrieveSummary(String dataAsJsonString) {
        Logger.forTag(TAG).log("callback called for onGetRetrieveSummary");
        GetSummaryEvent.send(dataAsJsonString);
    }

    public void onHelp(String dataAsJsonString) {
        HelpEvent.send(dataAsJsonString);
    }

    public void onLaunchDls(String claimGuid, String claimID, String documentCategory,
                            String documentID) {
        Logger.forTag(TAG).log("callback called for onLaunchDls");

        DLSClaim claim = new DLSClaim();
        claim.setClaimGuid(claimGuid);
        claim.setClaimId(claimID);
        claim.setDocId(documentID);
        claim.setDocCategory(documentCategory);
        // The category title is always blank here because the script supplies only the category.
        claim.setDocCategoryTitle("");
        // The event is sticky so that it still reaches a receiver that subscribes after posting.
        // It targets the fragmentHolder container.
        ShowPicSourceEvent nsE = new ShowPicSourceEvent(R.id.fragmentHolder, true, claim, this.session);
        nsE.postSticky();
    }

    public void onLaunchHistorical(String historicalId, String type){
        Logger.forTag(TAG).log("callback called for onLaunchHistorical with: " + historicalId);
        ShowHistoricalEvent.send(historicalId, type);
    }
}
