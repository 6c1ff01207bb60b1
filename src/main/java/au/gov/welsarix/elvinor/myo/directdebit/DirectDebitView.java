package au.gov.welsarix.elvinor.myo.directdebit;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.DirectDebitPresentationModel;

/**
 * The bank account a payment arrangement is debited from.
 */
public class DirectDebitView extends AbstractMyoPageView implements DirectDebitContract.DirectDebitView {

    private final DirectDebitContract.Presenter presenter;

    public DirectDebitView(Context context, DirectDebitContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        DirectDebitPresentationModel model = presenter.getPresentationModel();
        addLine("Account name", model.getAccountName());
        addLine("BSB", model.getBsb());
        addLine("Account number", model.getAccountNumber());
        addLine("Reference", model.getReference());
        addLine("Start date", model.getStartDate());
        addLine("Amount", model.getAmount());
    }
}
