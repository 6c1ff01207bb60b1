/*
 * Pairs a presenter with no methods with a ResBaseView that exposes its ReceiptModel.
 */
package au.gov.welsarix.elvinor.res.receipt;

import au.gov.welsarix.elvinor.res.base.ResBaseView;

public interface ReceiptsContract {

    interface Presenter {
    }

    interface ReceiptsView extends ResBaseView<Presenter> {
        ReceiptModel getModel();
    }
}
