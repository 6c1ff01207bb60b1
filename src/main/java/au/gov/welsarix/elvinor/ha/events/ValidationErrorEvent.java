/*
 * Event carrying a list of validation errors, posted with post rather than postSticky.
 */
package au.gov.welsarix.elvinor.ha.events;

import au.gov.welsarix.elvinor.ha.model.ValidationError;

import java.util.List;

public class ValidationErrorEvent extends AbstractHistoricalAssessmentEvent{


    private final List<ValidationError> errors;

    private ValidationErrorEvent(List<ValidationError> errors) {
        this.errors = errors;
    }

    public static void send(List<ValidationError> validationErrors){
        // An empty list posts nothing at all, and a null list throws NullPointerException here
        // before any event is built.
        if(validationErrors.isEmpty()) return;
        new ValidationErrorEvent(validationErrors).post();
    }

    public List<ValidationError> getErrors() {
        return errors;
    }
}
