package app.core.shared.modules.prao;

import android.content.Context;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.jscore.model.Session;

/**
 * What the PRAO screen asks of its flow: it starts the flow's script with the session and passes
 * the user's actions to it.
 */
public class PraoController {

    private static PraoController instance;

    private PraoController() {
    }

    /**
     * A new flow gets a new controller and a fresh script bridge.
     */
    public static void createInstance() {
        PraoBridge.cleanup();
        instance = new PraoController();
    }

    public static PraoController getInstance() {
        if (instance == null) {
            instance = new PraoController();
        }
        return instance;
    }

    private PraoBridge bridge() {
        return PraoBridge.getInstance();
    }

    public void init(Context context, Session session) {
        bridge().init(context, session);
    }

    public void startWithSession(String customerId, String gsk, String baseUrl, String systemDate, String taskData) {
        bridge().notifySessionData(customerId, gsk, baseUrl, systemDate, taskData);
    }

    public void didSelectAdd() {
        bridge().didSelectAdd();
    }

    public void didSelectDone() {
        bridge().didSelectDone();
    }

    public void didSelectReturnHome() {
        bridge().didSelectReturnHome();
    }

    public void didSelectLogout() {
        bridge().didSelectLogout();
    }

    public void goBack() {
        bridge().goBack();
    }

    public void didUploadDocument() {
        bridge().didUploadDocument();
    }
}
