/*
 * Checked exception for parse failures, carrying a message and optionally the underlying cause.
 */
package au.gov.welsarix.elvinor.common.xml;

public class FailedToParseException extends Exception {
    public FailedToParseException(String message) {
        super(message);
    }

    public FailedToParseException(String message, Exception e) {
        super(message, e);
    }
}
