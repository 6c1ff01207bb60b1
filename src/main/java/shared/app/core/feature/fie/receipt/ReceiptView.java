package shared.app.core.feature.fie.receipt;

import android.content.Context;
import android.widget.LinearLayout;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import au.gov.welsarix.elvinor.fie.model.Receipt;
import shared.app.core.feature.fie.FieScreenView;

/**
 * The income estimate receipt screen.
 */
public class ReceiptView extends FieScreenView implements BaseView2<ReceiptPresenter> {
    private ReceiptPresenter presenter;

    public ReceiptView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(ReceiptPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    public ReceiptPresenter getPresenter() {
        return presenter;
    }

    /** Draws the receipt once it has arrived: its title, number, date and messages, then the estimate. */
    public void bind() {
        LinearLayout column = column();
        Receipt receipt = presenter.getReceipt();
        if (receipt == null) {
            return;
        }
        for (String text : new String[]{receipt.getTitle(), receipt.getNumber(), receipt.getDate(), receipt.getGeneralInfoMessage(),
                receipt.getEntitlementMessages(), receipt.getNextSteps(), receipt.getPendingReviewMessage()}) {
            line(column, text);
        }
        IncomeSummary summary = presenter.getIncomeSummary();
        if (summary != null) {
            line(column, summary.getYear() + ": " + summary.getCombinedIncome());
        }
    }
}
