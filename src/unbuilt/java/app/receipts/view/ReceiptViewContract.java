/*
 * A receipts presenter view that also exposes its ReceiptModel so the presenter can push updates
 * into it.
 */
package app.receipts.view;

import app.base.BaseView2;
import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptModel;
import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptsContract;

public interface ReceiptViewContract extends BaseView2<ReceiptsContract.Presenter> {
    ReceiptModel getModel();
}
