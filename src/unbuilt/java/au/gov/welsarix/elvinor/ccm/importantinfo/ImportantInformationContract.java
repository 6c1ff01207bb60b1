/*
 * Declares the important information screen, whose view shows content for a given claim id and
 * whose presenter dismisses it.
 */
package au.gov.welsarix.elvinor.ccm.importantinfo;

import au.gov.welsarix.elvinor.ccm.BasePresenter2;
import au.gov.welsarix.elvinor.ccm.BaseView2;

public interface ImportantInformationContract {

    interface ImportantInformationView extends BaseView2<Presenter> {

        void showContent(String claimId);
    }

    interface Presenter extends BasePresenter2 {

        void dismiss();
    }
}
