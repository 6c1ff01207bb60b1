/*
 * Runs a summary-of-incomes-by-type screen: the constructor builds the view and hands it this
 * presenter, and refresh fetches incomes for the selected year and type, grouped by WhoEnum, into
 * that view. Adding or editing an income goes through the shared input model in State.INPUT
 * followed by a sticky StateChangedEvent. Deleting goes through a sticky confirmation dialog whose
 * Yes action calls the income service and then refresh. The presenter shares state with other
 * screens only through the models held by the State enum. Both loadIncomes and refresh expect the
 * SUMMARY_BY_TYPE model to be a SummaryByTypeModel.
 */
package inc.summarybytype;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.inc.events.CalculatorOnBackPressedEvent;
import au.gov.welsarix.elvinor.inc.events.StateChangedEvent;
import au.gov.welsarix.elvinor.inc.input.InputModel;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.State;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeModel;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeView;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Continuation;
import bolts.Task;

import income.api.IncomeService;
import repository.IncomeRepository;

import java.util.List;
import java.util.Map;

public class SummaryByTypePresenter implements SummaryByTypeContract.Presenter {
    public SummaryByTypeContract.View view;

    public SummaryByTypePresenter(Context context) {
        view = new SummaryByTypeView(context);
        // The view gets its presenter here, and getString later relies on this view also being an
        // Android View.
        view.layout(this);
    }

    @Override
    public void loadIncomes() {
        SummaryByTypeModel model = (SummaryByTypeModel) State.SUMMARY_BY_TYPE.getModel();
        // The new income carries only the type and year selected on the summary screen, so the
        // input screen starts a fresh record for that combination.
        Income income = new Income();
        income.setIncomeType(model.getIncomeType());
        income.setFinancialYear(model.getSelectedBaseFinancialYear());
        InputModel inputModel = (InputModel) State.INPUT.getModel();
        inputModel.loadIncome(income);

        // Posted sticky so a subscriber that registers after the post still receives the state
        // change.
        new StateChangedEvent(State.INPUT).postSticky();
    }

    @Override
    public void refreshIncomes() {
        // This method does not reload anything itself; it only posts a sticky back-pressed event
        // for whichever subscriber handles it.
        new CalculatorOnBackPressedEvent().postSticky();
    }

    @Override
    public void removeIncome(Income income) {
        InputModel inputModel = (InputModel) State.INPUT.getModel();
        // The existing income is loaded into the input model just as loadIncomes loads a new one;
        // the actual deletion happens in canRemoveIncome.
        inputModel.loadIncome(income);

        new StateChangedEvent(State.INPUT).postSticky();
    }

    @Override
    public boolean canRemoveIncome(Income income) {
        // The prompt appends income.toString() on a new line, and the No button is given a null
        // listener.
        new ConfirmEvent(null,
                "Are you sure you want to delete this record?\n" + income.toString(),
                true,
                false,
                getString(R.string.Yes),
                new OnClickListener() {
                    @Override
                    public void onClick() {
                        IncomeService service = IncomeRepository.getService();
                        service.deleteIncome(income.getId())
                                .continueWith(new Continuation<Boolean, Object>() {
                                    @Override
                                    public Object then(Task<Boolean> task) throws Exception {
                                        // On a cancelled or failed delete the error is logged and
                                        // refresh is skipped, so the list on screen stays as it
                                        // was.
                                        if (task.isCancelled() || task.isFaulted()) {
                                            Logger.tag("SummaryByTypePre").error(task.getError(), "then: ");
                                            return null;
                                        }

                                        refresh();
                                        return null;
                                    }
                                });
                    }
                },
                getString(R.string.No),
                null
        ).postSticky();
        // Returns true as soon as the dialog is posted, before the user answers; any deletion
        // happens later and asynchronously.
        return true;
    }

    public final String getString(int resId) {
        // Strings are resolved through the view's Context, so this casts the view to View and
        // fails if the view is not one.
        return ((View) view).getContext().getString(resId);
    }

    public SummaryByTypeContract.View getView() {
        return view;
    }

    public void refresh() {
        Logger.tag("SummaryByTypePre").debug("refresh: ");
        IncomeService service = IncomeRepository.getService();
        SummaryByTypeModel model = (SummaryByTypeModel) State.SUMMARY_BY_TYPE.getModel();
        // The loading indicator goes on before the request and is switched off in the
        // continuation, whether the request succeeded or failed.
        view.setLoading(true);

        Logger.tag("SummaryByTypePre").debug("refresh: " + model.getSelectedBaseFinancialYear());
        service.getIncomesByWho(model.getSelectedBaseFinancialYear(), model.getIncomeType())
                .continueWith(new Continuation<Map<WhoEnum, List<Income>>, Object>() {
                    @Override
                    public Object then(Task<Map<WhoEnum, List<Income>>> task) throws Exception {
                        // Loading is cleared before the error check so that a failed request does
                        // not leave the indicator showing.
                        view.setLoading(false);
                        if (task.isCancelled() || task.isFaulted()) {
                            Logger.tag("SummaryByTypePre").error(task.getError(), "then: Failed to get income summary by type");
                            return null;
                        }

                        // The whole WhoEnum-to-list map is passed to the view, which does its own
                        // splitting by who.
                        view.setIncomes(task.getResult());

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }
}
