/*
 * Reads a card account summary from the script engine into string fields and a receipt-balance
 * flag, which the getters expose. load asks the base class to call a script function on the engine
 * set with setVm. It then copies each key only when the returned object has it, so a missing key
 * leaves the earlier value in place (null or false before the first load).
 */
package app.amountinput;

import au.gov.welsarix.elvinor.common.utils.RhinoUtils;

import org.mozilla.javascript.NativeObject;

public class BasicsCardSummary extends RhinoSummaryBase {
  public String cardNumber;
  public String currentBalance;
  public String dailySpendLimitRemaining;
  public boolean printBalanceOnReceipt;

  public String getCardNumber() {
    return cardNumber;
  }

  public String getCurrentBalance() {
    return currentBalance;
  }

  public String getDailySpendLimitRemaining() {
    return dailySpendLimitRemaining;
  }

  public boolean isPrintBalanceOnReceipt() {
    return printBalanceOnReceipt;
  }

  public void setPrintBalanceOnReceipt(boolean printBalanceOnReceipt) {
    this.printBalanceOnReceipt = printBalanceOnReceipt;
  }

  public void load() {
    final NativeObject vm = (NativeObject) callFunction(this.vm.getVm(), "getBasicsCardAccountSummary");
    if (vm != null) {
      if (RhinoUtils.exists(vm, "CARD_NUMBER")) {
        cardNumber = RhinoUtils.getStringFromJS(vm, "CARD_NUMBER");
      }
      if (RhinoUtils.exists(vm, "CURRENT_BALANCE_AMOUNT")) {
        currentBalance = RhinoUtils.getStringFromJS(vm, "CURRENT_BALANCE_AMOUNT");
      }
      if (RhinoUtils.exists(vm, "DAILY_SPEND_LIMIT_REMAINING")) {
        dailySpendLimitRemaining = RhinoUtils.getStringFromJS(vm, "DAILY_SPEND_LIMIT_REMAINING");
      }
      if (RhinoUtils.exists(vm, "PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND")) {
        // Only the exact string "Y" gives true; "y", "N" or a null string all give false.
        printBalanceOnReceipt = "Y".equals(RhinoUtils.getStringFromJS(vm, "PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND"));
      }
    }
  }
}
