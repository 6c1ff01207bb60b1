/*
 * Turns deduction messages into sticky alert events with an empty title and a single OK button.
 * Validation errors are first reduced to the "message" entry of their error info and then posted
 * from the UI thread through a Bolts task. Plain messages are posted straight from the caller's
 * thread.
 */
package app.deductions;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;

import bolts.Task;

import java.util.concurrent.Callable;

public class DeductionAlerts {

    public static void showMessage(final DeductionsMainActivity activity, final String message) {
        showAlert(activity, message);
    }

    public static void showValidationError(final DeductionsMainActivity activity, ValidationErrorEvent event) {
        final Object message = event.getErrorInfo().get("message");
        // A missing message entry gives an empty alert rather than the text "null".
        final String alertMessage = message == null ? "" : message.toString();

        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                showMessage(activity, alertMessage);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static void showAlert(DeductionsMainActivity activity, String message) {
        new AlertEvent("", message, false, activity.getString(android.R.string.ok), false, null).postSticky();
    }
}
