package au.gov.welsarix.elvinor.myo.debtmanagement;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;

/**
 * The debt management page: its debts and the ways to deal with them.
 */
public class DebtManagementView extends AbstractMyoPageView implements DebtManagementContract.DebtManagementView {

    private final DebtManagementContract.Presenter presenter;

    public DebtManagementView(Context context, DebtManagementContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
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
