package app.amountinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import au.gov.welsarix.elvinor.inm.rhino.InmJs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RhinoSummariesTest {

    /** An engine started as the app starts it (no feature scripts here), holding the given view model. */
    private static InmJs engineWithVm(String vmSource) {
        InmJs inm = new InmJs();
        inm.init();
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            ScriptableObject scope = cx.initStandardObjects();
            inm.setVm((NativeObject) cx.evaluateString(scope, "(" + vmSource + ")", "vm", 1, null));
            return inm;
        } finally {
            Context.exit();
        }
    }

    /** The card summary reads the script's account fields; only "Y" turns on the receipt flag. */
    @Test
    public void basicsCardSummaryLoadsFromTheScript() {
        BasicsCardSummary summary = new BasicsCardSummary();
        summary.setVm(engineWithVm("{getBasicsCardAccountSummary: function() { return {CARD_NUMBER: '6012',"
                + " CURRENT_BALANCE_AMOUNT: '$10.00', DAILY_SPEND_LIMIT_REMAINING: '$5.00',"
                + " PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND: 'Y'}; }}"));
        summary.load();

        assertEquals("6012", summary.getCardNumber());
        assertEquals("$10.00", summary.getCurrentBalance());
        assertEquals("$5.00", summary.getDailySpendLimitRemaining());
        assertTrue(summary.isPrintBalanceOnReceipt());

        summary.setVm(engineWithVm("{getBasicsCardAccountSummary: function() { return {PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND: 'y'}; }}"));
        summary.load();
        assertFalse(summary.isPrintBalanceOnReceipt());
        assertEquals("6012", summary.getCardNumber());
    }

    /** Keys the script leaves out keep the earlier values. */
    @Test
    public void incomeManagementSummaryKeepsValuesForMissingKeys() {
        IncomeManagementSummary summary = new IncomeManagementSummary();
        summary.setVm(engineWithVm("{getIncomeManagementAccountSummary: function() { return {CURRENT_BALANCE_AMOUNT: '$3.00'}; }}"));
        summary.load();

        assertEquals("$3.00", summary.getCurrentBalance());
        assertNull(summary.getAvailableBalance());
    }
}
