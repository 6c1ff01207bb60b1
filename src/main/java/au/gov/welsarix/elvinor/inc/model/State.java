/*
 * Names the states, each tied to one model object that is created once when the enum loads and
 * shared by every use of that state.
 */
package au.gov.welsarix.elvinor.inc.model;

import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesModel;
import au.gov.welsarix.elvinor.inc.input.InputModel;
import au.gov.welsarix.elvinor.inc.summary.SummaryModel;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeModel;

public enum State {
        INITIAL(null),
        SUMMARY(new SummaryModel()),
        SUMMARY_BY_TYPE(new SummaryByTypeModel()),
        INPUT(new InputModel()),
        INCOME_TYPES(new IncomeTypesModel());

        /**
         * Typed as Object, so callers must cast it, and for INITIAL it is null.
         */
        private final Object model;

        State(Object model) {
            this.model = model;
        }

        public Object getModel() {
            return model;
        }
    }
