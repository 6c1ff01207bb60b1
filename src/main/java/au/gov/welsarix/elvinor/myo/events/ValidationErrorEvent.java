package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.myo.model.ValidationError;

import java.util.List;

/**
 * Wraps a list of validation errors and is posted only when that list has entries.
 */
public class ValidationErrorEvent extends AbstractMyoEvent {

    private final List<ValidationError> errors;

    public static void send(List<ValidationError> errors) {
        // An empty list posts nothing, and a null list throws NullPointerException here.
        if (!errors.isEmpty()) {
            new ValidationErrorEvent(errors).post();
        }
    }

    private ValidationErrorEvent(List<ValidationError> errors) {
        this.errors = errors;
    }

    public List<ValidationError> getErrors() {
        return errors;
    }
}
