/*
 * Callback for a done selection and for validation error events, returning a boolean.
 */
package galsara;

import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;

public interface DoneSelectionListener {
    void didSelectDone();
    boolean onValidationError(ValidationErrorEvent event);
}
