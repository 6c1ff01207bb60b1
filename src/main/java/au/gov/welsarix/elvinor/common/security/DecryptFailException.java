package au.gov.welsarix.elvinor.common.security;

/**
 * This exception represents that decrypt is fail
 *
 */
public class DecryptFailException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the cause is kept.
     */
    public DecryptFailException(Exception e) {
        super(e);
    }
}
