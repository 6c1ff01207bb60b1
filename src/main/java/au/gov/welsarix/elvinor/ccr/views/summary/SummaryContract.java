/*
 * Pairs the summary view with a presenter that reacts to a clicked section; the view adds nothing
 * to BaseView.
 */
package au.gov.welsarix.elvinor.ccr.views.summary;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.BaseView;

public class SummaryContract {

    public interface View extends BaseView<Presenter> {

    }

    public interface Presenter extends BasePresenter<View> {

        void onSummarySectionClicked(SummarySection summarySection);
    }
}
