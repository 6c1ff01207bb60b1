/*
 * Maps each navigation State to a newly built view callable that renders it, logging the state
 * first. The summary, employer list, extension and DLS states have dedicated callables. The
 * remaining states share either the single-choice callable or the generic form callable, and those
 * shared callables are told apart only by the state's string name.
 */
package au.gov.welsarix.elvinor.erdi;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.ErdiFormViewCallable;
import au.gov.welsarix.elvinor.erdi.views.dls.JalraNoCallable;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListViewCallable;
import au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedViewCallable;
import au.gov.welsarix.elvinor.erdi.views.singlechoice.SingleChoiceViewCallable;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryViewCallable;
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class ErdiChoreographer {

    private static final String TAG = ErdiChoreographer.class.getSimpleName();

    public BaseViewCallable handleStateChange(State state) {
        Logger.tag(TAG).log("choreographState: " + state.name());
        switch (state) {
            case EARNINGS_SUMMARY:
                return new SummaryViewCallable();
            case EMPLOYER_LIST:
                return new EmployerListViewCallable();
            case UPDATE_REASON:
                // UPDATE_REASON and PREVIOUS_EMPLOYER reuse one single-choice callable type, which
                // receives the state's name as its constructor argument.
                return new SingleChoiceViewCallable(State.UPDATE_REASON.toString());
            case SELF_EMPLOYMENT:
                // The four form states below all build the same form callable, differing only in
                // the state name passed in.
                return new ErdiFormViewCallable(State.SELF_EMPLOYMENT.toString());
            case EMPLOYER_DETAILS:
                return new ErdiFormViewCallable(State.EMPLOYER_DETAILS.toString());
            case EARNINGS_DETAILS:
                return new ErdiFormViewCallable(State.EARNINGS_DETAILS.toString());
            case CEASE_EMPLOYMENT:
                return new ErdiFormViewCallable(State.CEASE_EMPLOYMENT.toString());
            case PREVIOUS_EMPLOYER:
                return new SingleChoiceViewCallable(State.PREVIOUS_EMPLOYER.toString());
            case EXTENSION_CONFIRMED:
                return new ExtensionConfirmedViewCallable();
            case DLS:
                return new JalraNoCallable();
        }
        // Reached only for a state with no case above, since every listed case returns; such a
        // state throws here instead of yielding null.
        throw new RuntimeException("Unhandled state: " + state.name());
    }
}
