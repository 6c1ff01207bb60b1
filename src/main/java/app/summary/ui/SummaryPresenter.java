/*
 * Drives the income summary screen. It answers view actions by posting events and by reading or
 * changing the shared per-state models reached through State. Switching between the current and
 * next financial year sets a flag on the SUMMARY_BY_TYPE model, then reloads through refresh2.
 * refresh2 starts up to three independent async requests to the income service for the year
 * selected in the SUMMARY model. setMetadata passes per-year income types from an IncomeSummary to
 * that service.
 */
package app.summary.ui;

import android.content.Context;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.inc.events.OpenFieEvent;
import au.gov.welsarix.elvinor.inc.events.ShowHelpEvent;
import au.gov.welsarix.elvinor.inc.events.StateChangedEvent;
import au.gov.welsarix.elvinor.inc.input.InputModel;
import au.gov.welsarix.elvinor.inc.model.Header;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.model.State;
import au.gov.welsarix.elvinor.inc.rhino.model.FinancialYearSummary;
import au.gov.welsarix.elvinor.inc.rhino.model.IncomeSummary;
import au.gov.welsarix.elvinor.inc.summary.SummaryContract;
import au.gov.welsarix.elvinor.inc.summary.SummaryModel;
import au.gov.welsarix.elvinor.inc.summary.SummaryView;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeModel;

import bolts.Continuation;
import bolts.Task;

import repository.IncomeRepository;

import income.api.IncomeService;

import java.util.List;

/**
 * Handles the SUMMARY state.
 */
public class SummaryPresenter implements SummaryContract.Presenter {

    public SummaryContract.View view;

    public SummaryPresenter(Context context) {
        // The view is built and laid out against this presenter before the constructor returns.
        this.view = new SummaryView(context);
        this.view.layout(this);
    }

    @Override
    public void start() {
        // Despite its name, start only requests the INCOME_TYPES state through a sticky event.
        new StateChangedEvent(State.INCOME_TYPES).postSticky();
    }

    @Override
    public void stop() {
        // stop switches to the current financial year: it tells the view first, then sets the flag
        // and reloads.
        if (view != null) {
            view.onCurrentFinancialYearSelected();
        }
        SummaryByTypeModel model = (SummaryByTypeModel) State.SUMMARY_BY_TYPE.getModel();
        model.setCurrentfinancialYearSelected(true);
        refresh2();
    }

    @Override
    public void refresh() {
        new ShowHelpEvent().postSticky();
    }

    @Override
    public void addIncome() {
        // The next-year counterpart of stop: it clears the same flag, then reloads.
        if (view != null) {
            view.onNextFinancialYearSelected();
        }
        SummaryByTypeModel model = (SummaryByTypeModel) State.SUMMARY_BY_TYPE.getModel();
        model.setCurrentfinancialYearSelected(false);
        refresh2();
    }

    @Override
    public void loadIncomes() {
        new BackPressedEvent().postSticky();
    }

    /**
     * User has selected an income record.
     *
     * @param income The income that they've selected.
     */
    @Override
    public void onIncomeSelected(Income income) {
        // A positive amount opens the per-type summary. Zero or a negative amount starts a new
        // entry of the same type in INPUT, using the SUMMARY model's selected year. For example,
        // 0.0 leads to INPUT and 12.5 leads to SUMMARY_BY_TYPE.
        if (income.getAmountAsDouble() > 0) {
            SummaryByTypeModel model = (SummaryByTypeModel) State.SUMMARY_BY_TYPE.getModel();
            model.setIncomeType(income.getIncomeType());
            new StateChangedEvent(State.SUMMARY_BY_TYPE).postSticky();
        } else {
            Income newIncome = new Income();
            newIncome.setIncomeType(income.getIncomeType());
            SummaryModel model = (SummaryModel) State.SUMMARY.getModel();
            newIncome.setFinancialYear(model.getSelectedBaseFinancialYear());
            InputModel inputModel = (InputModel) State.INPUT.getModel();
            inputModel.loadIncome(newIncome);
            new StateChangedEvent(State.INPUT).postSticky();
        }
    }

    @Override
    public void onDestroy() {
        // When every income is zero, an alert is shown instead of posting the non-sticky
        // OpenFieEvent for the selected year.
        SummaryModel model = (SummaryModel) State.SUMMARY.getModel();
        // Are the results we've got still zero?
        if (model.hasOnlyZeroIncomes()) {
            new AlertEvent("", "Estimate cannot be zero", false, "OK", false, null).postSticky();
        } else {
            new OpenFieEvent(model.getSelectedBaseFinancialYear()).post();
        }
    }

    public final void applySummary(final FinancialYearSummary yearSummary) {

        if (yearSummary == null) return;

        List<IncomeTypeEnum> incomeTypes = yearSummary.getIncomeTypes();
        if (incomeTypes == null || incomeTypes.isEmpty()) return;

        final String baseFinancialYear = yearSummary.getFinancialYear();
        // Keeps the trimmed text after the first hyphen, so "AB - CD" gives "CD". With no hyphen,
        // indexOf returns -1 and the whole trimmed string is kept.
        final String financialYearStr = baseFinancialYear.substring(baseFinancialYear.indexOf("-") + 1).trim();

        IncomeRepository.getIncomeService().setIncomeTypes(financialYearStr, incomeTypes);
    }

    /**
     * @param data IncomeSummary
     */
    public void setMetadata(final IncomeSummary data) {

        Logger.tag("SummaryPresenter").log("setMetadata: is view null? " + (view == null));
        if (data == null) return;

        applySummary(data.getCurrentFinancialYear());
        applySummary(data.getNextFinancialYear());
    }

    public SummaryContract.View getView() {
        return view;
    }

    /**
     * Refresh the summary view.
     */
    public void refresh2() {

        Logger.tag("SummaryPresenter").log("refresh: ");
        Header model = (SummaryModel) State.SUMMARY.getModel();
        // This may be null. Only the summary request checks for that, so the other two requests
        // receive the value as it is.
        final String financialYear = model.getSelectedBaseFinancialYear();

        final IncomeService incomeService = IncomeRepository.getIncomeService();
        // The callbacks have no order among themselves. Each one only logs a failure or
        // cancellation, which leaves the earlier view and model state in place.
        incomeService.getIncomes(financialYear).continueWith(new Continuation<List<Income>, Object>() {

            @Override
            public Object then(Task<List<Income>> task) throws Exception {
                if (task.isCancelled()
                        || task.isFaulted()) {
                    Logger.tag("SummaryPresenter").logError(
                            "then: Failed to get income summary", task.getError());
                } else {
                    // The incomes go to whichever view the presenter holds at the time the
                    // callback runs.
                    SummaryPresenter.viewOf(SummaryPresenter.this)
                            .setIncomes(task.getResult());
                }
                return null;
            }
        });

        // Skipped while no year is selected or while the model already holds a projected income.
        if (financialYear != null && TextUtils.isEmpty(model.getProjectedIncome())){
            incomeService.getIncomeSummary(financialYear, true).continueWith(new Continuation<String, Object>() {
                @Override
                public Object then(Task<String> task) throws Exception {
                    if (task.isCancelled()
                            || task.isFaulted()) {
                        Logger.tag("SummaryPresenter").logError(
                                "then: Failed to get income summary", task.getError());
                    } else {
                        IncomeRepository.getSummaryStore().update(task.getResult());
                    }
                    return null;
                }
            });
        }

        incomeService.getRemainingIncomeTypes(financialYear).continueWith(new Continuation<List<IncomeTypeEnum>, Object>() {
            @Override
            public Object then(Task<List<IncomeTypeEnum>> task) throws Exception {
                if (task.isFaulted()
                        || task.isCancelled()) {
                    Logger.tag("SummaryPresenter").logError(
                            "then: Failed to get incomeTypes to be added.", task.getError());
                } else {
                    SummaryModel model = (SummaryModel) State.SUMMARY.getModel();
                    // Adding stays enabled only while at least one income type remains for the
                    // year.
                    model.setCanAdd(!task.getResult().isEmpty());
                }
                return null;
            }
        });
    }

    public static SummaryContract.View viewOf(SummaryPresenter presenter) {
        return presenter.view;
    }

}
