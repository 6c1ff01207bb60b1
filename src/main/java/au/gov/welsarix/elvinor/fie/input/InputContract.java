/*
 * Pairs a presenter that adds nothing to BasePresenter2 with a view that renders one
 * CombinedIncomeComponent.
 */
package au.gov.welsarix.elvinor.fie.input;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;

public class InputContract {
    public interface Presenter extends BasePresenter2 {
    }

    interface InputView extends BaseView2<Presenter> {
        void showCombinedIncome(CombinedIncomeComponent component);
    }
}
