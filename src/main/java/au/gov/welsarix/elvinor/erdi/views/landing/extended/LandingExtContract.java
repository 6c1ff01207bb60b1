/*
 * Defines the landing extension screen's pair: a view with no extra methods and a presenter that
 * requests a summary.
 */
package au.gov.welsarix.elvinor.erdi.views.landing.extended;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.BaseView;

public class LandingExtContract {
    public interface View extends BaseView<Presenter> {

    }

    public interface Presenter extends BasePresenter<View> {
        void getSummary(String fastCorr);
    }
}
