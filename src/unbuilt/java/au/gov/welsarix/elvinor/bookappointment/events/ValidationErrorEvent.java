/*
 * Carries a list of validation errors. send posts the list through plain post only when it holds
 * at least one error.
 */
package au.gov.welsarix.elvinor.bookappointment.events;

import app.shared.common.lib.ui.validation.ValidationError;

import java.util.List;

public class ValidationErrorEvent extends AbstractBookAppointmentEvent {

    public final List<ValidationError> errors;

    public ValidationErrorEvent(List<ValidationError> errors) {
        this.errors = errors;
    }

    public static void send(List<ValidationError> errors) {
        // An empty list returns here with nothing posted. A null list throws NullPointerException
        // at isEmpty.
        if (errors.isEmpty()) {
            return;
        }
        new ValidationErrorEvent(errors).post();
    }

    public List<ValidationError> getErrors() {
        return errors;
    }

}
