/*
 * Pairs the receipt presenter with its view; the view interface is visible only within this
 * package.
 */
package au.gov.welsarix.elvinor.erdi.views.receipt;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.BaseView;

public class ReceiptContract {
    public interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
