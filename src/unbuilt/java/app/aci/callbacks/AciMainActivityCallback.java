/*
 * Callback interface for code that waits for the ACI main activity to be ready.
 */
package app.aci.callbacks;

import au.gov.welsarix.elvinor.expressplus.services.aci.activities.AciMainActivity;

public interface AciMainActivityCallback {
    void onMainActivityReady(AciMainActivity activity);
}
