/*
 * Splits a screen into a view that displays an ObvaLinSummary through showObvaLin and a presenter
 * that receives loadObvaLin requests and back clicks.
 */
package au.gov.welsarix.elvinor.pch.obvalin;

import au.gov.welsarix.elvinor.pch.BasePresenter;
import au.gov.welsarix.elvinor.pch.BaseView;
import au.gov.welsarix.elvinor.pch.model.ObvaLinSummary;

public interface ObvaLinContract {

    interface View extends BaseView<Presenter> {

        void showObvaLin(ObvaLinSummary obvaLinSummary);
    }

    interface Presenter extends BasePresenter<View> {
        void loadObvaLin();

        void onBackClicked();
    }
}
