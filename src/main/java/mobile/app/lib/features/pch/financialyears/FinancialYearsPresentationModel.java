package mobile.app.lib.features.pch.financialyears;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.pch.model.ObvaLinSummary;
import au.gov.welsarix.elvinor.pch.obvalin.ObvaLinContract;

import mobile.app.lib.features.pch.PresenterHolder;

/**
 * Presenter of the financial years screen: shows the current and next financial year once known.
 */
public class FinancialYearsPresentationModel extends BasePresentationModel implements ObvaLinContract.Presenter {

    private ObvaLinContract.View view;
    private ObvaLinSummary obvaLinSummary;

    public void setObvaLinSummary(ObvaLinSummary obvaLinSummary) {
        this.obvaLinSummary = obvaLinSummary;
        loadObvaLin();
    }

    @Override
    public void attachView(ObvaLinContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadObvaLin();
    }

    @Override
    public void loadObvaLin() {
        if (view != null && obvaLinSummary != null) {
            view.showObvaLin(obvaLinSummary);
        }
    }

    @Override
    public void onBackClicked() {
        PresenterHolder.getPresenter().goBack();
    }
}
