package au.gov.welsarix.elvinor.myo.repaymenthistory;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.model.DebtHistory;

import java.util.ArrayList;
import java.util.List;

public class RepaymentHistoryPresenterImpl extends AbstractMyoPresenter<RepaymentHistoryView> implements RepaymentHistoryContract.Presenter {

    private List<DebtHistory> debtHistories = new ArrayList<>();

    public RepaymentHistoryPresenterImpl(Context context) {
        super(context);
    }

    @Override
    protected RepaymentHistoryView createView() {
        return new RepaymentHistoryView(context, this);
    }

    @Override
    public void setDebtHistories(List<DebtHistory> debtHistories) {
        this.debtHistories = debtHistories == null ? new ArrayList<DebtHistory>() : debtHistories;
        refreshView();
    }

    @Override
    public List<DebtHistory> getDebtHistories() {
        return debtHistories;
    }
}
