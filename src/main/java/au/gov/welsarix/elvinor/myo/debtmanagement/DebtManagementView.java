package au.gov.welsarix.elvinor.myo.debtmanagement;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.model.Debt;

/**
 * The debt management page: the debts and the ways to deal with them.
 */
public class DebtManagementView extends AbstractMyoPageView implements DebtManagementContract.DebtManagementView {

    private final DebtManagementPresenterImpl presenter;

    public DebtManagementView(Context context, DebtManagementPresenterImpl presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * The debts are read again each time the page is shown.
     */
    @Override
    public void onAddedToLayout() {
        presenter.loadDebts();
        super.onAddedToLayout();
    }

    @Override
    protected void fill() {
        for (Debt debt : presenter.getDebts()) {
            addLine(debt.getStatus() == null ? "Debt " + debt.getNumber() : debt.getStatus());
            addLine("Balance", debt.getBalance());
            addLine("Paid", debt.getPaidAmount());
        }
        addButton("Debt details", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showDebtDetails();
            }
        });
        addButton("Payment options", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showPaymentOptions();
            }
        });
    }
}
