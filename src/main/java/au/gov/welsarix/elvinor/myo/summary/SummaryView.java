package au.gov.welsarix.elvinor.myo.summary;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.model.Debt;

/**
 * The summary page: what is owed in all, and with more information each debt still owed; a button
 * switches between the two.
 */
public class SummaryView extends AbstractMyoPageView implements SummaryContract.SummaryView {

    private final SummaryContract.Presenter presenter;
    private boolean moreInfo;

    public SummaryView(Context context, SummaryContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void setMoreInfo(boolean moreInfo) {
        this.moreInfo = moreInfo;
        refresh();
    }

    public boolean isMoreInfo() {
        return moreInfo;
    }

    @Override
    protected void fill() {
        addLine("Total owed", presenter.getTotalOutstanding());
        if (moreInfo) {
            for (Debt debt : presenter.getDebts()) {
                addLine(debt.getStatus(), debt.getAmount());
            }
        }
        addButton(moreInfo ? "Less information" : "More information", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleMoreInfo();
            }
        });
    }
}
