/*
 * Turns two callbacks into events. onGetSessionData posts a GetSessionDataEvent. onValidationError
 * parses its payload with the shared BookingValidator, wraps the result as ValidationErrors and
 * posts it in a ValidationErrorEvent.
 */
package au.gov.welsarix.elvinor.bookappointment.bridge;

import android.util.Log;

import au.gov.welsarix.elvinor.bookappointment.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.bookappointment.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.bookappointment.model.ValidationErrors;
import au.gov.welsarix.elvinor.bookappointment.BookingValidator;

class BookAppointmentBridgeCallbacks {

    private static final String TAG = "BookAppointmentBridgeCa";


    /**
     * Static, unlike onValidationError, so it needs no instance.
     */
    public static void onGetSessionData() {

        Log.d(TAG, "onGetSessionData");
        GetSessionDataEvent.send();
    }

    public void onValidationError(Object jsonString) {

        BookingValidator validator = BookingValidator.getInstance();
        ValidationErrors validationErrors = ValidationErrors.from(validator.parse(jsonString));
        ValidationErrorEvent.send(validationErrors);
    }
}
