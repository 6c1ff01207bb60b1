/*
 * Calls the presenter makes on the summary view: switching the selected financial year and
 * supplying the income list. layout receives the presenter to bind to.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.summary;

import au.gov.welsarix.elvinor.expressplus.services.inc.BaseView;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.Income;

import java.util.List;

public interface SummaryContract$View extends BaseView<SummaryContract$Presenter>
{
    void onCurrentFinancialYearSelected();

    void onNextFinancialYearSelected();

    void setIncomes(List<Income> incomes);

    @Override
    void layout(SummaryContract$Presenter presenter);
}
