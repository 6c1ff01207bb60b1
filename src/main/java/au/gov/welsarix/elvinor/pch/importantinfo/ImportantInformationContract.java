/*
 * Pairs a view that adds nothing beyond BaseView with a presenter that handles back and continue
 * actions.
 */
package au.gov.welsarix.elvinor.pch.importantinfo;

import au.gov.welsarix.elvinor.pch.BasePresenter;
import au.gov.welsarix.elvinor.pch.BaseView;

public interface ImportantInformationContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter<View> {
        void onBack();
        void onContinue();
    }
}
