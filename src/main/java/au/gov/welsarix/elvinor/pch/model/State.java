/*
 * Groups the script callback functions into named stages of the flow, each constant holding the
 * handlers that belong to it. listObservableIds turns a stage into the list of properties its
 * handlers observe in a given PchJs.
 */
package au.gov.welsarix.elvinor.pch.model;

import au.gov.welsarix.elvinor.pch.rhino.PchJs;
import au.gov.welsarix.elvinor.pch.rhino.functions.AbstractPchBaseFunction;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnBackIsCancelChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnCcbChoiceReasonsChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnFinancialYearOptions;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnLoadingChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnPaymentTypesChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnReceiptChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnSelectedPaymentTypeChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnShowBroadeningDebtMessageChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnShowDoneChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnShowEntryWarningChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnShowImportantInformationChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnShowReadyToSubmitChanged;
import au.gov.welsarix.elvinor.pch.rhino.functions.OnStateChanged;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum State {
    INITIAL(
            new OnLoadingChanged(),
            new OnStateChanged(),
            new OnShowDoneChanged(),
            new OnBackIsCancelChanged()
    ),
    FINANCIAL_YEAR(
            new OnFinancialYearOptions()
    ),
    PAYMENT_TYPES(
            new OnPaymentTypesChanged(),
            new OnShowReadyToSubmitChanged(),
            new OnShowEntryWarningChanged(),
            new OnShowBroadeningDebtMessageChanged()
    ),
    PAYMENT_CHOICES(
            new OnSelectedPaymentTypeChanged(),
            new OnShowImportantInformationChanged()
    ),
    CCB_REASON(
            new OnCcbChoiceReasonsChanged()
    ),
    RECEIPT(
            new OnReceiptChanged()
    ),;

    /**
     * Filled once in the constructor and never changed afterwards; the order of the constructor
     * arguments is the order used when listing ids.
     */
    private final List<AbstractPchBaseFunction> functions;

    /**
     * Copies the varargs into a new list; the initial capacity of two only sizes the first
     * allocation, and the list grows for stages with four handlers such as INITIAL.
     */
    private State(AbstractPchBaseFunction... functions) {
        this.functions = new ArrayList<>(2);
        this.functions.addAll(Arrays.asList(functions));
    }

    /**
     * Asks each handler, in declaration order, for the property it observes in pchJs and collects
     * the answers; for PAYMENT_CHOICES the result has two entries, one per handler.
     */
    public List<String> listObservableIds(PchJs pchJs) {
        name();
        List<String> result = new ArrayList<>();
        for (AbstractPchBaseFunction function : functions) {
            name();
            String.format("listObservableIds: %1$s", function.getHandlerName());
            result.add(function.getObservedProperty(pchJs));
        }

        return result;
    }
}
