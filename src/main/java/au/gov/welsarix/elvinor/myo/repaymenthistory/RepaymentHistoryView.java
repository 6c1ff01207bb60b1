package au.gov.welsarix.elvinor.myo.repaymenthistory;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.model.DebtHistory;
import au.gov.welsarix.elvinor.myo.model.Repayment;

/**
 * Each debt with its repayments, newest as the script sends them.
 */
public class RepaymentHistoryView extends AbstractMyoPageView implements RepaymentHistoryContract.View2 {

    private final RepaymentHistoryContract.Presenter presenter;

    public RepaymentHistoryView(Context context, RepaymentHistoryContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        for (DebtHistory history : presenter.getDebtHistories()) {
            addLine("Debt " + history.getAccountNumber());
            for (Repayment repayment : history.getRepayments()) {
                addLine(repayment.getDay() + " " + repayment.getMonth() + " " + repayment.getYear()
                        + "  " + repayment.getTransactionText() + "  " + repayment.getAmount());
            }
        }
    }
}
