package shared.app.core.feature.fie.receipt;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import au.gov.welsarix.elvinor.fie.model.Receipt;

/**
 * Presenter of the income estimate receipt screen: holds what the activity hands it for its view.
 */
public class ReceiptPresenter implements BasePresenter2 {

    private IncomeSummary incomeSummary;
    private ReceiptView view;

    public void setView(ReceiptView view) {
        this.view = view;
    }

    /** The shown screen draws it anew (it arrives on the script's thread). */
    private void redraw() {
        if (view != null) {
            view.post(view::bind);
        }
    }

    public void updateIncomeSummary(IncomeSummary incomeSummary) {
        this.incomeSummary = incomeSummary;
        redraw();
    }

    public IncomeSummary getIncomeSummary() {
        return incomeSummary;
    }

    private Receipt receipt;

    public void showReceipt(Receipt receipt) {
        this.receipt = receipt;
        redraw();
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
