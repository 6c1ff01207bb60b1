/*
 * Checked exception whose only state is the detail message given to its constructor.
 */
package au.gov.welsarix.elvinor.common.accounts;

public class AccountNotFoundException extends Exception {
    public AccountNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
