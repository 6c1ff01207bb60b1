package au.gov.welsarix.elvinor.myo.summary;

import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.model.Debt;

import java.util.List;

/**
 * The summary page: the overview of what is owed, with more information on request.
 */
public interface SummaryContract {

    interface SummaryView extends BaseView2<Presenter> {
        void setMoreInfo(boolean moreInfo);
    }

    interface Presenter extends BasePresenter2<SummaryView> {
        void showOverview();

        void showMoreInfo();

        void toggleMoreInfo();

        /**
         * What is owed in all, as the script's summary gives it; null while there is no summary.
         */
        String getTotalOutstanding();

        /**
         * The debts still owed, for more information.
         */
        List<Debt> getDebts();

        /**
         * Fetches the summary data from the url and hands it to the script.
         */
        void loadSummary(String url);
    }
}
