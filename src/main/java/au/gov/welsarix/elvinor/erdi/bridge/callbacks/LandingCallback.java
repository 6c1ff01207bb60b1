/*
 * Builds a LandingModel from the landing page's text labels and buttons and passes it to the
 * listener. It acts only when the callback has no state name or names the LANDING state, ignoring
 * case, and only when a text-labels map is present; any exception is logged and swallowed.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.landing.LandingModel;

import java.util.Map;

public class LandingCallback extends AbstractErdiCallback {

    private final Listener<LandingModel> listener;
    private static final String TAG = "LandingCallback";
    /**
     * Keys looked up in the text-labels map.
     */
    private static String DAYS_LEFT = "daysLeft";
    private static String REASON = "reason";
    private static String ACTION = "action";
    private static String IS_EXTENDABLE = "isExtendable";



    public LandingCallback(Listener<LandingModel> callbacks) {


        this.listener = callbacks;

    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            if (getStateName() == null || getStateName().equalsIgnoreCase(State.LANDING.toString())) {

                Map<String, String> textLabelsMap = getTextLabelsMap();

                // Passed to LandingModel as received, without a null check.
                Map<String, String> buttonsMap = getButtonsMap();

                // Without a labels map nothing is sent to the listener.
                if (textLabelsMap != null) {


                    // Get the days left
                    String daysLeft = textLabelsMap.get(DAYS_LEFT);
                    // Get the reason
                    String reason = textLabelsMap.get(REASON);
                    // Get the action
                    String action = textLabelsMap.get(ACTION);

                    // Fixed text, not read from the labels map.
                    String groRemainingDays = "need more time";

                    // Any label whose key is absent reaches the model as null.
                    LandingModel landingModel = new LandingModel(buttonsMap, daysLeft, reason, action, groRemainingDays);
                    listener.viewModelChanged(landingModel);
                }

            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }
}
