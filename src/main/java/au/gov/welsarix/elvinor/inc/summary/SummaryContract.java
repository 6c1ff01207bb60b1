package au.gov.welsarix.elvinor.inc.summary;

import au.gov.welsarix.elvinor.inc.BaseView;
import au.gov.welsarix.elvinor.inc.model.Income;

import java.util.List;

public interface SummaryContract {

    interface Presenter {
        void start();

        void stop();

        void refresh();

        void addIncome();

        void loadIncomes();

        void onIncomeSelected(Income income);

        void onDestroy();
    }

    interface View extends BaseView<Presenter> {
        void onCurrentFinancialYearSelected();

        void onNextFinancialYearSelected();

        void setIncomes(List<Income> incomes);
    }
}
