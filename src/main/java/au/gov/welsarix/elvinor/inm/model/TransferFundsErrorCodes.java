/*
 * Names the transfer funds error numbers and maps a raw number back to its constant in fromCode,
 * which throws for numbers not listed.
 */
package au.gov.welsarix.elvinor.inm.model;

public enum TransferFundsErrorCodes {
    /**
     * The constants are not in numeric order (3000 precedes 1000); fromCode compares every value,
     * so order does not matter, and 3000 shares its name with UpdateBorErrorCodes.
     */
    INMUpdateFailedError(3000),
    INMAmountInvalidError(1001),
    INMAmountMissingError(1000),
    INMOutstandingTransferError(2000),
    INMPaymentNomineeError(2001),
    INMInsufficientINMFunds(2002),
    INMInsufficientBasicsCardFunds(2003),
    INMMaxedOutBasicsCard(2004),
    INMInsufficientFunds(2005),
    INMTooSmallTransfer(2006),
    INMTooLargeTransfer(2007);

    private int code;

    TransferFundsErrorCodes(int code) {
        this.code = code;
    }

    public static final TransferFundsErrorCodes fromCode(int code) {
        for (TransferFundsErrorCodes state : TransferFundsErrorCodes.values()) {
            if (state.code == code)
                return state;
        }
        throw new IllegalArgumentException("Unknown TransferFundsErrorCodes " + code);
    }

    public int getCode() {
        return code;
    }
}
