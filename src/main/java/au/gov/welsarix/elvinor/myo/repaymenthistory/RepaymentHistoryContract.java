package au.gov.welsarix.elvinor.myo.repaymenthistory;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.model.DebtHistory;

import java.util.List;

/**
 * The repayments made on each debt.
 */
public interface RepaymentHistoryContract {

    interface View2 extends BaseView2<Presenter> {
    }

    interface Presenter extends BasePresenter2<View2> {
        void setDebtHistories(List<DebtHistory> debtHistories);

        List<DebtHistory> getDebtHistories();
    }
}
