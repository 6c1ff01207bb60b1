/*
 * Pairs a presenter that adds nothing to BasePresenter2 with a view that receives a Receipt and an
 * IncomeSummary through separate calls.
 */
package au.gov.welsarix.elvinor.fie.receipt;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import au.gov.welsarix.elvinor.fie.model.Receipt;

public class ReceiptContract {
    public interface Presenter extends BasePresenter2 {
    }

    interface ReceiptView extends BaseView2<Presenter> {
        void showReceipt(Receipt receipt);

        void showIncomeSummary(IncomeSummary tappa);
    }
}
