/*
 * Pairs the landing view with a presenter that forwards the continue and need-more-time choices
 * and fetches summary data from a given endpoint.
 */
package au.gov.welsarix.elvinor.ccr.views.landing;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.BaseView;

/**
 * Abstractions for the landing screen view and presenter
 */
public class LandingContract {

    public interface Presenter extends BasePresenter<LandingContract.View> {

        void didSelectContinue();
        void didSelectNeedMoreTime();
        void getSummary(String endpoint);
    }

    public interface View extends BaseView<LandingContract.Presenter> {

    }
}
