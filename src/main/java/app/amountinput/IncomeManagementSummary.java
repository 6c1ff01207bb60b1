/*
 * Fetches the income management balances from the script engine through the base class and keeps
 * them as strings for the two getters. Each field is set only when its key exists, and a null
 * script result leaves both fields as they were.
 */
package app.amountinput;

import au.gov.welsarix.elvinor.common.utils.RhinoUtils;

import org.mozilla.javascript.NativeObject;

public class IncomeManagementSummary extends RhinoSummaryBase {
  public String availableBalance;
  public String currentBalance;

  public String getAvailableBalance() {
    return availableBalance;
  }

  public String getCurrentBalance() {
    return currentBalance;
  }

  public void load() {
    final NativeObject vm = (NativeObject) callFunction(this.vm.getVm(), "getIncomeManagementAccountSummary");
    if (vm != null) {
      if (RhinoUtils.exists(vm, "CURRENT_BALANCE_AMOUNT")) {
        currentBalance = RhinoUtils.getStringFromJS(vm, "CURRENT_BALANCE_AMOUNT");
      }
      if (RhinoUtils.exists(vm, "AVAILABLE_BALANCE_AMOUNT")) {
        availableBalance = RhinoUtils.getStringFromJS(vm, "AVAILABLE_BALANCE_AMOUNT");
      }
    }
  }
}
