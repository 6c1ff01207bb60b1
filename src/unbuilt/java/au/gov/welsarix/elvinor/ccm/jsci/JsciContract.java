/*
 * Declares a screen whose view displays supplied data with a method, encoding and base URL, and
 * whose presenter reacts to loading and closing.
 */
package au.gov.welsarix.elvinor.ccm.jsci;

import au.gov.welsarix.elvinor.ccm.BasePresenter2;
import au.gov.welsarix.elvinor.ccm.BaseView2;

public interface JsciContract {

    interface JsciView extends BaseView2<Presenter> {

        void showJsci(String data, String method,
                      String encoding, String baseUrl);
    }

    interface Presenter extends BasePresenter2 {

        void onLoad();

        void onClose();
    }
}
