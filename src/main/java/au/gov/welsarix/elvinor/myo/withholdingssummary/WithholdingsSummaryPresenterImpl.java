package au.gov.welsarix.elvinor.myo.withholdingssummary;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.WithholdingsSummaryPresentationModel;

public class WithholdingsSummaryPresenterImpl extends AbstractMyoPresenter<WithholdingsSummaryViewImpl>
        implements WithholdingsSummaryContract.Presenter {

    private final WithholdingsSummaryPresentationModel presentationModel;

    public WithholdingsSummaryPresenterImpl(Context context, WithholdingsSummaryPresentationModel presentationModel) {
        super(context);
        this.presentationModel = presentationModel;
    }

    @Override
    protected WithholdingsSummaryViewImpl createView() {
        return new WithholdingsSummaryViewImpl(context, this);
    }

    @Override
    public WithholdingsSummaryPresentationModel getPresentationModel() {
        return presentationModel;
    }

    @Override
    public void adjustWithholding() {
        getLocator().selectAdjustWithholding();
    }

    @Override
    public void onWithholdingsUpdated() {
        refreshView();
    }
}
