/*
 * The presenter adds onStart and onStop hooks. The view shows one appointment as a date string and
 * an attended flag.
 */
package au.gov.welsarix.elvinor.ccm.appointment;

import au.gov.welsarix.elvinor.ccm.BasePresenter2;
import au.gov.welsarix.elvinor.ccm.BaseView2;

public interface ApptContract {

    interface Presenter extends BasePresenter2 {
        void onStart();

        void onStop();
    }

    interface ApptView extends BaseView2<ApptContract.Presenter> {
        void showAppointment(String date, boolean attended);
    }

}
