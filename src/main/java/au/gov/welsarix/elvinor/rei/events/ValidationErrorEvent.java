/*
 * Event describing a validation failure: a domain string, an integer identifying the failing
 * field, and a message. Fields are public and mutable; the getters return them unchanged.
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ValidationErrorEvent extends Event {

    public String domain;
    public int errorField;
    public String message;

    public ValidationErrorEvent(String domain, int errorField, String message) {
        this.domain = domain;
        this.errorField = errorField;
        this.message = message;
    }

    public String getDomain() {
        return  this.domain;
    }

    public int getErrorField() {
        return errorField;
    }

    public String getMessage() {
        return message;
    }

}
