/*
 * Delivers a list of validation errors with plain post, not postSticky; the private constructor
 * makes send the only entry point.
 */
package au.gov.welsarix.elvinor.ccr.events;

import au.gov.welsarix.elvinor.reviewforms.model.ValidationError;

import java.util.List;

public class ValidationErrorEvent extends AbstractCcrEvent {
    private final List<ValidationError> errors;

    private ValidationErrorEvent(List<ValidationError> errors) {
        this.errors = errors;
    }

    public static void send(List<ValidationError> validationErrors) {
        // An empty list posts nothing at all, and a null list throws NullPointerException here.
        if (validationErrors.isEmpty())
            return;
        new ValidationErrorEvent(validationErrors).post();
    }

    public List<ValidationError> getErrors() {
        return errors;
    }
}
