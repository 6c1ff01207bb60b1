package au.gov.welsarix.elvinor.inc.incometypes;

import au.gov.welsarix.elvinor.inc.BaseView;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;

import java.util.List;

public interface IncomeTypesContract {

    interface Presenter {
        void selectIncomeType(IncomeTypeEnum type);
    }

    interface View extends BaseView<Presenter> {
        void showIncomeTypes(List<IncomeTypeEnum> incomeTypes);
    }
}
