package au.gov.welsarix.elvinor.myo.withholdingssummary;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.WithholdingsPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.WithholdingsSummaryPresentationModel;

/**
 * The amounts withheld from payments to repay the debt.
 */
public interface WithholdingsSummaryContract {

    interface WithholdingsSummaryView extends BaseView2<Presenter> {
    }

    interface Presenter extends BasePresenter2<WithholdingsSummaryView>, WithholdingsPresenter {
        WithholdingsSummaryPresentationModel getPresentationModel();

        void adjustWithholding();
    }
}
