/*
 * Carries ValidationError items on the event bus with plain post, not sticky. Send posts nothing
 * for an empty list, so each posted event holds at least one error when sent.
 */
package au.gov.welsarix.elvinor.erdi.events;

import au.gov.welsarix.elvinor.erdi.model.ValidationError;

import java.util.List;

public class ValidationErrorEvent extends AbstractErdiEvent {

    private final List<ValidationError> errors;

    private ValidationErrorEvent(List<ValidationError> errors) {
        this.errors = errors;
    }

    public static void send(List<ValidationError> errors) {
        if(errors.isEmpty()) {
            return;
        }

        new ValidationErrorEvent(errors).post();
    }

    public List<ValidationError> getErrors() {
        return this.errors;
    }
}
