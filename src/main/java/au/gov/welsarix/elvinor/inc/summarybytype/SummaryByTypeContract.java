package au.gov.welsarix.elvinor.inc.summarybytype;

import au.gov.welsarix.elvinor.inc.BaseView;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;

import java.util.List;
import java.util.Map;

public interface SummaryByTypeContract {

    interface Presenter {
        void loadIncomes();

        void refreshIncomes();

        void removeIncome(Income income);

        boolean canRemoveIncome(Income income);
    }

    interface View extends BaseView<Presenter> {
        void setIncomes(Map<WhoEnum, List<Income>> incomes);

        void setLoading(boolean loading);
    }
}
