package au.gov.welsarix.elvinor.myo.withholdingsedit;

import au.gov.welsarix.elvinor.myo.BaseListPresenter;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.WithholdingsPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.WithholdingsSummaryPresentationModel;

import java.util.Map;

/**
 * Changing the amount withheld, then its receipt.
 */
public interface WithholdingsEditContract {

    interface WithholdingsEditView extends BaseView2<Presenter> {
    }

    interface Presenter extends BaseListPresenter<WithholdingsEditView>, WithholdingsPresenter {
        WithholdingsSummaryPresentationModel getPresentationModel();

        Map<String, ?> getReceipt();

        void enterAmount(String amount);

        void showReceipt(Map<String, ?> receipt);
    }
}
