/*
 * The presenter receives a WhoSelection. The view marks one choice as selected and shows messages.
 */
package au.gov.welsarix.elvinor.bookappointment.who;

import au.gov.welsarix.elvinor.bookappointment.BasePresenter2;
import au.gov.welsarix.elvinor.bookappointment.BaseView2;
import au.gov.welsarix.elvinor.bookappointment.selection.WhoSelection;

public interface WhoContract {
    interface Presenter extends BasePresenter2 {
        void setWhoSelection(WhoSelection whoSelection);
    }

    interface WhoView extends BaseView2<Presenter> {

        /**
         * Here the option is a plain String, unlike PhoneView's PhoneOption.
         */
        void setSelected(String whoOption);

        void showMessage(String message);
    }
}
