/*
 * Pairs the income management history error number 3000 with a constant, the same number and name
 * that BasicsCardHistoryErrorCodes uses, and maps raw numbers back through fromCode.
 */
package au.gov.welsarix.elvinor.inm.model;

public enum IncomeManagementHistoryErrorCodes {
    INMDataInvalidError(3000);

    private int code;

    IncomeManagementHistoryErrorCodes(int code) {
        this.code = code;
    }

    public static final IncomeManagementHistoryErrorCodes fromCode(int code) {
        for (IncomeManagementHistoryErrorCodes state : IncomeManagementHistoryErrorCodes.values()) {
            if (state.code == code)
                return state;
        }
        // Reached for every number except 3000.
        throw new IllegalArgumentException("Unknown IncomeManagementHistoryErrorCodes " + code);
    }

    public int getCode() {
        return code;
    }
}
