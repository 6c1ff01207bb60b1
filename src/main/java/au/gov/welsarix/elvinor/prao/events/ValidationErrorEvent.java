/*
 * Event carrying validation errors, posted through post rather than postSticky. send posts nothing
 * for an empty list, and a null list throws NullPointerException at the isEmpty check.
 */
package au.gov.welsarix.elvinor.prao.events;

import au.gov.welsarix.elvinor.reviewforms.model.ValidationError;

import java.util.List;

public class ValidationErrorEvent extends AbstractPraoEvent {

    private final List<ValidationError> errors;

    private ValidationErrorEvent(List<ValidationError> errors) {
        this.errors = errors;
    }

    public static void send(List<ValidationError> errors) {
        if (errors.isEmpty()) {
            return;
        }
        new ValidationErrorEvent(errors).post();
    }

    public List<ValidationError> getErrors() {
        return errors;
    }
}
