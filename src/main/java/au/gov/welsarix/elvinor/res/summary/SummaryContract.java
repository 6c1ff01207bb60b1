/*
 * Pairs a presenter that handles submit and the selection or removal of items by index with a view
 * that exposes its SummaryModel.
 */
package au.gov.welsarix.elvinor.res.summary;

import au.gov.welsarix.elvinor.res.base.ResBaseView;

public interface SummaryContract {

    interface Presenter {

        void onSubmit();

        void onItemSelected(int index);

        void onItemRemoved(int index);
    }

    interface SummaryView extends ResBaseView<Presenter> {
        SummaryModel getModel();
    }
}
