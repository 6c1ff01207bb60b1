package au.gov.welsarix.elvinor.common.security;

/**
 * This exception represents that encrypt is fail
 *
 */
public class EncryptFailException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the cause is kept.
     */
    public EncryptFailException(Exception e) {
        super(e);
    }
}
