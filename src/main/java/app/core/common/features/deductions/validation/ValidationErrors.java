package app.core.common.features.deductions.validation;

import android.app.Activity;
import android.text.TextUtils;

import app.core.common.features.deductions.StringIds;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;

/**
 * The generic display of a validation error no screen handled: an alert with the script's
 * message, or a general one when it sent none.
 */
public final class ValidationErrors {

    private ValidationErrors() {
    }

    public static void show(Activity activity, ValidationErrorEvent event) {
        String message = event.getMessage();
        if (TextUtils.isEmpty(message)) {
            message = activity.getString(StringIds.validation_error_text);
        }
        new AlertEvent(null, message, true, activity.getString(StringIds.ok_text), false, null).postSticky();
    }
}
