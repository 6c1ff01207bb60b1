package au.gov.welsarix.elvinor.myo.debtmanagement;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.HideShowPresenter;
import au.gov.welsarix.elvinor.myo.model.Debt;
import au.gov.welsarix.elvinor.myo.model.HideShowValues;
import au.gov.welsarix.elvinor.myo.presentationmodel.ManageDebtPresentationModel;

import java.util.ArrayList;
import java.util.List;

public class DebtManagementPresenterImpl extends AbstractMyoPresenter<DebtManagementView>
        implements DebtManagementContract.Presenter, HideShowPresenter {

    private final ManageDebtPresentationModel presentationModel;
    private List<Debt> debts = new ArrayList<>();

    public DebtManagementPresenterImpl(Context context, HideShowValues hideShowValues) {
        super(context);
        presentationModel = new ManageDebtPresentationModel(hideShowValues);
    }

    @Override
    protected DebtManagementView createView() {
        return new DebtManagementView(context, this);
    }

    @Override
    public void showDebtDetails() {
        getLocator().callMethod("didSelectDebtDetails");
    }

    @Override
    public void showPaymentOptions() {
        getLocator().makePayment();
    }

    @Override
    public void loadDebts() {
        debts = getLocator().getCurrentDebts();
    }

    List<Debt> getDebts() {
        return debts;
    }

    @Override
    public ManageDebtPresentationModel getPresentationModel() {
        return presentationModel;
    }

    @Override
    public void onHideShowChanged(HideShowValues values) {
        presentationModel.refresh();
    }
}
