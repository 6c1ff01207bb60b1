package shared.app.base.feature.inm.model;

import au.gov.welsarix.elvinor.common.utils.RhinoUtils;

import org.mozilla.javascript.NativeObject;

/**
 * The income management account: its current and available balances.
 */
public class IncomeManagementAccount extends AccountBase {
    private String balance;
    private String availableBalance;

    public String getBalance() {
        return balance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    /**
     * Missing keys or a missing summary leave the earlier values unchanged.
     */
    public void load() {
        NativeObject summary = summary("getIncomeManagementAccountSummary");
        if (summary != null) {
            if (RhinoUtils.exists(summary, "CURRENT_BALANCE_AMOUNT")) {
                balance = RhinoUtils.getStringFromJS(summary, "CURRENT_BALANCE_AMOUNT");
            }
            if (RhinoUtils.exists(summary, "AVAILABLE_BALANCE_AMOUNT")) {
                availableBalance = RhinoUtils.getStringFromJS(summary, "AVAILABLE_BALANCE_AMOUNT");
            }
        }
    }
}
