/*
 * Lists the states of the income flow. Each state holds one model object that is created when the
 * enum loads and shared for as long as the enum lives. INITIAL has no model, so getModel returns
 * null for it.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.model;

import au.gov.welsarix.elvinor.expressplus.services.inc.incometypes.IncomeTypesModel;
import au.gov.welsarix.elvinor.expressplus.services.inc.input.InputModel;
import au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel;
import au.gov.welsarix.elvinor.expressplus.services.inc.summarybytype.SummaryByTypeModel;

public enum State {
    INITIAL(null), SUMMARY(new SummaryModel()), SUMMARY_BY_TYPE(new SummaryByTypeModel()), INPUT(new InputModel()), INCOME_TYPES(new IncomeTypesModel());

    private final Object model;
    State(Object model) {
        this.model = model;
    }

    public Object getModel() {
        return model;
    }

}
