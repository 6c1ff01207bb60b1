package incometypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.inc.events.StateChangedEvent;
import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesContract;
import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesView;
import au.gov.welsarix.elvinor.inc.input.InputModel;
import au.gov.welsarix.elvinor.inc.model.Header;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.model.State;

import bolts.Task;

import repository.IncomeRepository;

/**
 * Handles the INCOME_TYPES state: lists the income types the selected year has no income of yet,
 * and opens the input screen for the one picked.
 */
public class IncomeTypesPresenter implements IncomeTypesContract.Presenter {

    private final IncomeTypesView view;

    public IncomeTypesPresenter(Context context) {
        view = new IncomeTypesView(context);
        view.layout(this);
    }

    public View getView() {
        return view;
    }

    public void refresh() {
        Header summary = (Header) State.SUMMARY.getModel();
        IncomeRepository.getIncomeService().getRemainingIncomeTypes(summary.getSelectedBaseFinancialYear())
                .continueWith(task -> {
                    if (task.isFaulted() || task.isCancelled()) {
                        Logger.tag("IncomeTypesPresenter").error(task.getError(), "Failed to get the income types.");
                    } else {
                        view.showIncomeTypes(task.getResult());
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void selectIncomeType(IncomeTypeEnum type) {
        Header summary = (Header) State.SUMMARY.getModel();
        Income income = new Income();
        income.setIncomeType(type);
        income.setFinancialYear(summary.getSelectedBaseFinancialYear());
        ((InputModel) State.INPUT.getModel()).loadIncome(income);

        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        new StateChangedEvent(State.INPUT).postSticky();
    }
}
