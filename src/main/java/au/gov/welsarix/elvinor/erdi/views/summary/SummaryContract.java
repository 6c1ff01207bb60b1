/*
 * Pairs the summary view, which exposes a SummaryModel, with a presenter that refreshes the
 * summary, reacts to card clicks and fetches detail by id.
 */
package au.gov.welsarix.elvinor.erdi.views.summary;

import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseView;

public class SummaryContract {

    public interface View extends BaseView<SummaryContract.Presenter> {
        SummaryModel getModel();
    }

    public interface Presenter extends BasePresenter<SummaryContract.View> {
        void refreshSummary(boolean isForegroundRefresh, boolean throbber);
        void onCardClicked(EmployerCard card);
        public void getDetail(String id);
    }
}
