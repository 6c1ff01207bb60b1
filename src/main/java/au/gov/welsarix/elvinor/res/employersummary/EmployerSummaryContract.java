/*
 * Pairs a presenter with a view that exposes its EmployerSummaryModel. The presenter hears list
 * selections and removals by index, the arrival of a loaded model, an entered employer name and a
 * start date string.
 */
package au.gov.welsarix.elvinor.res.employersummary;

import au.gov.welsarix.elvinor.res.base.ResBaseView;

public interface EmployerSummaryContract {

    interface Presenter {
        void onIndexSelected(int index);

        void onSummaryLoaded(EmployerSummaryModel model);

        void onEmployerNameEntered(String employerName);

        void onItemRemoved(int index);

        void onStartDateSelected(String startDate);
    }

    interface EmployerSummaryView extends ResBaseView<Presenter> {
        EmployerSummaryModel getModel();
    }
}
