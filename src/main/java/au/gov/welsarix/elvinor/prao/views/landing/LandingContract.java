package au.gov.welsarix.elvinor.prao.views.landing;

import au.gov.welsarix.elvinor.prao.BaseView2;

/**
 * This specifies the interactions the view can have
 */
public class LandingContract {

    public interface Presenter {
        /**
         * Credentials are passed straight through as plain Strings on each submission.
         */
        void onLoginSubmitted(String username, String password);
    }

    public interface LandingView2 extends BaseView2<Presenter> {

    }
}
