package app.modules.common.core.res.choreography;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.modules.common.core.res.LayoutIds;
import app.modules.common.core.res.StringIds;
import app.modules.common.core.res.ViewIds;
import app.modules.common.core.res.views.DeclarationView;
import app.databinding.PeriodSummaryBinding;
import app.summary.Employer;
import au.gov.welsarix.elvinor.res.EmpStatusActivity;
import au.gov.welsarix.elvinor.res.State;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryModel;
import au.gov.welsarix.elvinor.res.employersummary.PeriodModel;
import au.gov.welsarix.elvinor.res.events.StartDatePickerEvent;
import au.gov.welsarix.elvinor.res.receipt.ReceiptModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the employment-status screens on EmpStatusActivity: one content view per state, filled from
 * what the script last reported, and the declaration as an overlay. User actions that the script
 * decides on are handed to the library.
 */
public class EmpStatusChoreographer {

    private final EmpStatusActivity activity;

    private State state = State.INITIAL;
    private List<Employer> employers = new ArrayList<>();
    private EmployerSummaryModel summary;
    private String selectedEmployerName;
    private PeriodModel selectedPeriod;
    private ReceiptModel receipt;
    private String error;
    private ContentUpdate shown;

    /** A period card tapped on the employer summary: the script opens it for editing. */
    private final EmployerSummaryContract.Presenter periodPresenter = new EmployerSummaryContract.Presenter() {
        @Override
        public void onIndexSelected(int index) {
            activity.getLibrary().callLibraryMethod("didSelectPeriod", index);
        }

        @Override
        public void onSummaryLoaded(EmployerSummaryModel model) {
        }

        @Override
        public void onEmployerNameEntered(String employerName) {
        }

        @Override
        public void onItemRemoved(int index) {
        }

        @Override
        public void onStartDateSelected(String startDate) {
            EmpStatusChoreographer.this.onStartDateSelected(startDate);
        }
    };

    public EmpStatusChoreographer(EmpStatusActivity activity) {
        this.activity = activity;
    }

    public void onStateChanged(State newState) {
        state = newState;
        error = null;
        activity.runOnUiThread(this::show);
    }

    public void showHelp() {
        activity.getLibrary().callLibraryMethod("didSelectHelp");
    }

    public void onAddPressed() {
        activity.getLibrary().callLibraryMethod("didSelectAdd");
    }

    /** The ABN the user searches for; Done on the lookup runs the search. */
    public void searchEmployer(String abn) {
        activity.getLibrary().callLibraryMethod("didEnterAbn", abn);
    }

    /** The start date picked for the employer (dd MMM yyyy), as the date picker gives it. */
    public void onStartDateSelected(String startDate) {
        activity.getLibrary().callLibraryMethod("didSelectStartDate", startDate);
    }

    /**
     * Done on the ABN lookup clears the last lookup error; the script reports a new one if needed.
     */
    public void onAbnLookupDone() {
        showAbnError(null);
    }

    /**
     * Done on a period clears its last error; the script reports a new one if needed.
     */
    public void onEditPeriodDone() {
        error = null;
        activity.runOnUiThread(this::refresh);
    }

    public void showDeclaration() {
        activity.showOverlay(new DeclarationView(activity));
    }

    public void onDeclarationResult(boolean accepted) {
        activity.runOnUiThread(() -> activity.slidingLayout.removeAllViews());
        activity.getLibrary().callLibraryMethod(accepted ? "didAcceptDeclaration" : "didSelectDeclineDeclaration");
    }

    public void showAbnError(String abnError) {
        error = abnError;
        activity.runOnUiThread(this::refresh);
    }

    public void showEmployers(List<Employer> employers) {
        this.employers = employers == null ? new ArrayList<>() : employers;
        activity.runOnUiThread(this::refresh);
    }

    public void showPeriods(EmployerSummaryModel model) {
        summary = model;
        error = model == null ? null : model.getStartDateError();
        activity.runOnUiThread(this::refresh);
    }

    public void showSelectedPeriod(String employerName, PeriodModel period) {
        selectedEmployerName = employerName;
        selectedPeriod = period;
        activity.runOnUiThread(this::refresh);
    }

    public void showReceipt(ReceiptModel model) {
        receipt = model;
        activity.runOnUiThread(this::refresh);
    }

    private void show() {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.res_content, activity.contentFrame, false);
        // the ABN typed is the one Done searches for
        ((EditText) view.findViewById(ViewIds.res_content_abn)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchEmployer(s.toString());
            }
        });
        // the start date opens the activity's date picker on the employer's dates
        view.findViewById(ViewIds.res_content_start_date).setOnClickListener(
                v -> new StartDatePickerEvent(startDates(), periodPresenter).postSticky());
        shown = new ContentUpdate(state.name(), activity.getString(titleFor(state)), view);
        activity.showContent(shown);
        refresh();
    }

    private void refresh() {
        if (shown == null) {
            return;
        }
        View view = shown.getView();
        ((TextView) view.findViewById(ViewIds.res_content_text)).setText(describe());
        TextView errorView = view.findViewById(ViewIds.res_content_error);
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
        view.findViewById(ViewIds.res_content_abn).setVisibility(state == State.ABN_LOOKUP ? View.VISIBLE : View.GONE);
        TextView startDate = view.findViewById(ViewIds.res_content_start_date);
        boolean datePicked = state == State.EMPLOYMENT_SUMMARY || state == State.EDIT_EMPLOYMENT_PERIOD;
        startDate.setVisibility(datePicked && summary != null ? View.VISIBLE : View.GONE);
        String picked = startDates() == null ? null : startDates().getStartDate();
        startDate.setText(TextUtils.isEmpty(picked) ? activity.getString(StringIds.start_date)
                : activity.getString(StringIds.start_date) + ": " + picked);
        LinearLayout periods = view.findViewById(ViewIds.res_content_periods);
        periods.removeAllViews();
        if (state == State.EMPLOYMENT_SUMMARY && summary != null) {
            for (int i = 0; i < summary.getPeriods().size(); i++) {
                View card = LayoutInflater.from(activity).inflate(LayoutIds.res_period_summary, periods, false);
                PeriodSummaryBinding binding = new PeriodSummaryBinding(null, card);
                binding.setPeriod(summary.getPeriods().get(i));
                binding.setPosition(i);
                binding.setPresenter(periodPresenter);
                binding.executePendingBindings();
                periods.addView(card);
            }
        }
    }

    /**
     * The start date the row shows and the picker changes: the employer's, or while a period is
     * edited its own (on the employer's dates), so a date picked there and left by Back stays off the summary.
     */
    private EmployerSummaryModel startDates() {
        if (state != State.EDIT_EMPLOYMENT_PERIOD || summary == null || selectedPeriod == null) {
            return summary;
        }
        EmployerSummaryModel period = new EmployerSummaryModel();
        period.setStartDate(selectedPeriod.getStartDate());
        period.setMinStartDate(summary.getMinStartDate());
        period.setMaxStartDate(summary.getMaxStartDate());
        return period;
    }

    private static int titleFor(State state) {
        switch (state) {
            case SUMMARY:
                return StringIds.title_summary;
            case ABN_LOOKUP:
                return StringIds.title_abn_lookup;
            case EMPLOYMENT_SUMMARY:
                return StringIds.title_employment_summary;
            case EDIT_EMPLOYMENT_PERIOD:
                return StringIds.title_edit_employment_period;
            case RECEIPT:
                return StringIds.title_receipt;
            default:
                return StringIds.title_initial;
        }
    }

    private String describe() {
        StringBuilder text = new StringBuilder();
        switch (state) {
            case SUMMARY:
                appendEmployers(text, employers);
                break;
            case EMPLOYMENT_SUMMARY:
                if (summary != null) {
                    // its periods are shown as cards
                    appendLine(text, summary.getName());
                }
                break;
            case EDIT_EMPLOYMENT_PERIOD:
                appendLine(text, selectedEmployerName);
                appendPeriod(text, selectedPeriod);
                break;
            case RECEIPT:
                if (receipt != null) {
                    appendLine(text, receipt.getHeading());
                    appendLine(text, receipt.getDetail());
                    appendEmployers(text, receipt.getEmployers());
                    appendLine(text, receipt.getFooter());
                }
                break;
            default:
                break;
        }
        return text.toString();
    }

    private static void appendEmployers(StringBuilder text, List<Employer> employers) {
        for (Employer employer : employers) {
            appendLine(text, TextUtils.isEmpty(employer.getStatus()) ? employer.getName()
                    : employer.getName() + " - " + employer.getStatus());
        }
    }

    private static void appendPeriod(StringBuilder text, PeriodModel period) {
        if (period == null) {
            return;
        }
        String dates = TextUtils.isEmpty(period.getEndDate()) ? period.getStartDate()
                : period.getStartDate() + " - " + period.getEndDate();
        appendLine(text, dates);
        appendLine(text, period.getDescription());
    }

    private static void appendLine(StringBuilder text, String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }
}
