/*
 * Turns bridge requests into posted events or a NativeBridge call, keeping no state apart from a
 * constant tag.
 */
package au.gov.welsarix.elvinor.res.bridge;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.LibraryName;
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent;

import app.modules.common.core.res.StringIds;
import app.modules.common.core.res.bridge.NativeBridge;

import java.io.Serializable;

public class ResBridgeCallbacks implements Serializable {

    private static final String TAG = "MyoBridgeCallbacks";

    @SuppressWarnings({"unused"})
    public void onGoToREI() {
        // Posts the finish event first, then the start event for REPORT_EMPLOYMENT_INCOME.
        new FinishEvent(true).postSticky();
        new StartLibraryActivityEvent(LibraryName.REPORT_EMPLOYMENT_INCOME).postSticky();
    }

    @SuppressWarnings({"unused"})
    public void onErrorForPeriodAtIndex(Integer index) {
        // The index doesn't change the alert: every call posts the same PERIOD_ERROR_MESSAGE text
        // with the ALERT_BUTTON_TEXT label.
        new AlertEvent(null, DHSApplication.getInstance().getString(StringIds.PERIOD_ERROR_MESSAGE), true, DHSApplication.getInstance().getString(StringIds.ALERT_BUTTON_TEXT), false, null).postSticky();
    }

    @SuppressWarnings("unused")
    public void onGetSessionData(){
        NativeBridge.getInstance().requestSessionData();
    }


}
