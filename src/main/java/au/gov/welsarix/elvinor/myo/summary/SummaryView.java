package au.gov.welsarix.elvinor.myo.summary;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;

/**
 * The summary page: a button switches between the overview and more information.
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
        addButton(moreInfo ? "Less information" : "More information", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleMoreInfo();
            }
        });
    }
}
