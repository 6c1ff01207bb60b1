/*
 * Pairs a presenter that saves an income given as a String with a view that displays one
 * IncomeSummary.
 */
package au.gov.welsarix.elvinor.fie.edit;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;

public class EditIncomeContract {
    public interface Presenter extends BasePresenter2 {
        void saveIncome(String income);
    }

    interface EditIncomeView extends BaseView2<Presenter> {
        void showIncome(IncomeSummary income);
    }
}
