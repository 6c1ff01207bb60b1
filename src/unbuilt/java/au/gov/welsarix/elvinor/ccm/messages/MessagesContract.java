package au.gov.welsarix.elvinor.ccm.messages;

import au.gov.welsarix.elvinor.ccm.BasePresenter2;
import au.gov.welsarix.elvinor.ccm.BaseView2;

/**
 * Contract between messages view and the presenter.
 */

public interface MessagesContract {

    interface MessagesView extends BaseView2 {
    }

    interface Presenter extends BasePresenter2 {

        /**
         * The view declares no methods, so loading is driven only through this call.
         */
        void load();
    }
}
