/*
 * Pairs the extended landing presenter and view types; the presenter adds one call that fetches an
 * assessment's summary by its id.
 */
package au.gov.welsarix.elvinor.ccr.views.landing.extended;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.BaseView;

public class LandingExtContract {
    public interface Presenter extends BasePresenter<View> {

        void getSummary(String assessmentId);
    }

    public interface View extends BaseView<Presenter> {}
}
