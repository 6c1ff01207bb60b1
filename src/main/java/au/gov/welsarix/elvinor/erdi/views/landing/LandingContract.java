/*
 * Declares the landing screen's presenter, which forwards card button choices and summary
 * requests. Its view adds nothing to BaseView.
 */
package au.gov.welsarix.elvinor.erdi.views.landing;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.BaseView;

public class LandingContract {

	public interface Presenter extends BasePresenter<View> {
		void didSelectButton(String card, String button);
		void getSummary(String key);
	}

	public interface View extends BaseView<Presenter> {

	}
}
