/*
 * Pairs a view that adds no methods of its own with a presenter that handles one continue action.
 */
package au.gov.welsarix.elvinor.pch.entrywarning;

import au.gov.welsarix.elvinor.pch.BasePresenter;
import au.gov.welsarix.elvinor.pch.BaseView;

public interface EntryWarningContract {

    interface View extends BaseView<Presenter> {}

    interface Presenter extends BasePresenter<View> {
        void onContinue();
    }
}
