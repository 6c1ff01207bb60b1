package shared.app.base.feature.inm.model;

import au.gov.welsarix.elvinor.common.utils.RhinoUtils;

import org.mozilla.javascript.NativeObject;

/**
 * The basics card account: number, balance, remaining daily spend and the print-balance setting.
 */
public class BasicsCardAccount extends AccountBase {
    private String cardNumber;
    private String balance;
    private String dailySpendLimit;
    private boolean printBalanceOnReceipt;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBalance() {
        return balance;
    }

    public String getDailySpendLimit() {
        return dailySpendLimit;
    }

    public boolean isPrintBalanceOnReceipt() {
        return printBalanceOnReceipt;
    }

    public void setPrintBalanceOnReceipt(boolean printBalanceOnReceipt) {
        this.printBalanceOnReceipt = printBalanceOnReceipt;
    }

    /**
     * A field is written only when its key is present; a missing summary or key keeps the earlier
     * value. Only "Y" sets the print-balance flag.
     */
    public void load() {
        NativeObject summary = summary("getBasicsCardAccountSummary");
        if (summary != null) {
            if (RhinoUtils.exists(summary, "CARD_NUMBER")) {
                cardNumber = RhinoUtils.getStringFromJS(summary, "CARD_NUMBER");
            }
            if (RhinoUtils.exists(summary, "CURRENT_BALANCE_AMOUNT")) {
                balance = RhinoUtils.getStringFromJS(summary, "CURRENT_BALANCE_AMOUNT");
            }
            if (RhinoUtils.exists(summary, "DAILY_SPEND_LIMIT_REMAINING")) {
                dailySpendLimit = RhinoUtils.getStringFromJS(summary, "DAILY_SPEND_LIMIT_REMAINING");
            }
            if (RhinoUtils.exists(summary, "PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND")) {
                printBalanceOnReceipt = "Y".equals(RhinoUtils.getStringFromJS(summary, "PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND"));
            }
        }
    }
}
