/*
 * Drives the income entry form: it opens date and frequency pickers, checks the entered values and
 * saves the entry. Every method works on the same InputModel from State.INPUT, which holds the
 * Income being edited and its IncomeFormState errors. On the delete button, validate must pass
 * before saveIncome runs. The save then finishes on the UI thread in onSaveComplete, which logs a
 * failure or repeats the save button's steps. A date refused in onDatePicked shows an alert whose
 * button reopens the picker.
 */
package income.input;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AlertDialogFactory;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DeviceSettings;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.inc.events.CalculatorOnBackPressedEvent;
import au.gov.welsarix.elvinor.inc.input.InputContract;
import au.gov.welsarix.elvinor.inc.input.InputModel;
import au.gov.welsarix.elvinor.inc.input.InputView;
import au.gov.welsarix.elvinor.inc.model.FrequencyEnum;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.State;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import repository.IncomeRepository;

import income.api.IncomeService;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class IncomeInputPresenter implements InputContract.Presenter
{
    public InputContract.View view;

    public IncomeInputPresenter(Context context)
    {
        this.view = new InputView(context);
        this.view.layout(this);
    }

    @Override
    public void onStartDateClicked(View startDateLayout)
    {
        // The clicked layout must be a LinearLayout whose first child is the date TextView, or the
        // casts throw; the picked date is written back into that TextView.
        TextView dateText = (TextView) ((LinearLayout) startDateLayout).getChildAt(0);
        showDatePicker(dateText);
    }

    @Override
    public void onEndDateClicked(View endDateLayout)
    {
        TextView dateText = (TextView) ((LinearLayout) endDateLayout).getChildAt(0);
        showDatePicker(dateText);
    }

    @Override
    public void onSaveClicked(View view)
    {
        // onSaveComplete also calls this after a successful save, so both paths end the same way.
        DisplayMetricsHelper.getInstance().hideKeyboard(getActivity(view));
        new CalculatorOnBackPressedEvent().postSticky();
    }

    @Override
    public void onCancelClicked(View view)
    {
        Activity activity = getActivity(view);
        if (activity == null)
            return;

        DisplayMetricsHelper.getInstance().hideKeyboard(activity);

        // The adapter and the click handler share this array, so the row position a click reports
        // indexes the same value shown in that row.
        final FrequencyEnum[] frequencies = FrequencyEnum.values();

        ArrayAdapter<FrequencyEnum> adapter = new ArrayAdapter<>(activity, R.layout.view_select_dialog_singlechoice, Arrays.asList(frequencies));

        AlertDialogFactory.newInstance().buildListDialog(activity,
                activity.getString(R.string.inc_frequency), adapter, true,
                (dialog1, which) -> onFrequencySelected(frequencies, dialog1, which)).show();
    }

    @Override
    public void onDeleteClicked(View view)
    {
        // A failed check stops here with its messages already stored in IncomeFormState; nothing
        // is saved.
        Activity activity = getActivity(view);
        DisplayMetricsHelper.getInstance().hideKeyboard(activity);

        if (!validate(view.getContext()))
            return;

        // The continuation runs on the UI thread because onSaveComplete touches views and the
        // keyboard.
        saveIncome().continueWith(task -> onSaveComplete(view, task), Task.UI_THREAD_EXECUTOR);
    }

    public final Activity getActivity(View view)
    {
        // Uses the context of the root view's content frame; if that context is not an Activity
        // the cast throws.
        return (Activity) view.getRootView().findViewById(android.R.id.content).getContext();
    }

    private Object onSaveComplete(View view, Task<Boolean> task) throws Exception
    {
        if (task.isFaulted() || task.isCancelled())
            Logger.tag("InputPresenter").info(task.getError(), "Failed to update calculator entry.");
        else
            onSaveClicked(view);

        return null;
    }

    public static void onFrequencySelected(FrequencyEnum[] frequencies, DialogInterface dialog, int which)
    {
        dialog.dismiss();
        FrequencyEnum frequency = frequencies[which];

        InputModel model = (InputModel) State.INPUT.getModel();
        // SINGLE_AMOUNT turns date editing off; saveIncome then fills its end date itself.
        model.setDatesEditable(frequency != FrequencyEnum.SINGLE_AMOUNT);
        model.getIncome().setFrequency(frequency);
        // Choosing a frequency clears its error at once, without waiting for validate.
        model.getErrors().setFrequency(null);
    }

    /**
     * Recomputes the errors in IncomeFormState from the current Income and returns true only when
     * none remains; a valid entry with an empty title is given the title "Title".
     */
    public final boolean validate(Context context)
    {
        InputModel model = (InputModel) State.INPUT.getModel();

        Income income = model.getIncome();
        IncomeFormState formState = model.getErrors();

        String amount = income.getAmount();
        // A lone "." counts as empty. Otherwise the amount is truncated to int before the check,
        // so "0.5" becomes 0 and is rejected, while "12.99" becomes 12 and passes. Text that
        // parseDouble cannot read throws, and that exception is not caught here.
        if (TextUtils.isEmpty(amount) || ".".equals(amount))
            formState.setAmount(context.getString(R.string.inc_enter_amount));
        else if ((int) Double.parseDouble(amount.trim()) <= 0)
            formState.setAmount(context.getString(R.string.inc_amount_cannot_be_zero));
        else
            formState.setAmount(null);

        if (income.getFrequency() == null)
            formState.setFrequency(context.getString(R.string.inc_choose_frequency));
        else
            formState.setFrequency(null);

        String startDate = income.getStartDate();
        String endDate = income.getEndDate();

        Logger.tag("InputPresenter").log("isValid: Start Date: " + startDate + ", End Date: " + endDate);

        // Dates are compared only when editable and both filled; otherwise dateError keeps what an
        // earlier call set, and hasAnyValue still counts it.
        if (model.isDatesEditable() && !(TextUtils.isEmpty(startDate)) && !(TextUtils.isEmpty(endDate)))
        {
            try
            {
                DateFormat formatter = Income.DATE_FORMAT;
                Date dateStart = formatter.parse(startDate);
                Date dateEnd = formatter.parse(endDate);
                // Equal dates pass; only a start strictly after the end is an error.
                if (dateStart.after(dateEnd))
                {
                    formState.setDateError(context.getString(R.string.inc_start_date_cannot_be_after_end_date));

                    AlertDialogFactory.newInstance().createDialogWithResIds(context,
                            R.string.inc_oops,
                            R.string.inc_start_date_cannot_be_after_end_date,
                            true,
                            context.getString(R.string.inc_ok),
                            null).show();
                }
                else
                    formState.setDateError(null);
            }
            catch (Exception e)
            {
                // Any exception while parsing leaves a non-empty date error, so validate returns
                // false.
                formState.setDateError("InvalidDate");
                Logger.tag("InputPresenter").log("Failed to parse Start and End Dates", e);
            }
        }

        boolean isValid = !formState.hasAnyValue();
        if (isValid && TextUtils.isEmpty(income.getTitle()))
            income.setTitle("Title");

        return isValid;
    }

    public InputContract.View getView()
    {
        return view;
    }

    /**
     * showDatePicker passes the model's start millis as the earliest selectable date and its end
     * millis as the latest.
     */
    @SuppressLint("NewApi")
    public final void setDatePickerRange(DatePickerDialog dialog, long millisEnd, long millisTommorrow)
    {
        dialog.getDatePicker().setMinDate(millisTommorrow);
        dialog.getDatePicker().setMaxDate(millisEnd);
    }

    /**
     * Opens a picker preset to the date in dateText, or to now if that text does not parse.
     */
    public final void showDatePicker(final TextView dateText)
    {
        final Activity activity = getActivity(dateText);
        DisplayMetricsHelper.getInstance().hideKeyboard(activity);

        InputModel model = (InputModel) State.INPUT.getModel();

        // year is only used for the alert label: financial year N gives "N-1 - N". The financial
        // year must be an integer string, or parseInt throws.
        final int year = Integer.parseInt(model.getIncome().getFinancialYear()) - 1;

        Calendar initialCalendar = Calendar.getInstance();

        try
        {
            initialCalendar.setTime(Income.DATE_FORMAT.parse("" + dateText.getText()));
        }
        catch (ParseException ex)
        {
            Logger.tag("InputPresenter").info(ex, "Failed to parse the date");
        }

        int initialYear = initialCalendar.get(Calendar.YEAR);
        int initialMonth = initialCalendar.get(Calendar.MONTH);
        int initialDay = initialCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener callback = (view, selectedYear, selectedMonth, selectedDay) ->
                onDatePicked(dateText, year, activity, view, selectedYear, selectedMonth, selectedDay);

        DatePickerDialog dialog = new DatePickerDialog(activity, R.style.DhsWidgetDatepicker, callback, initialYear, initialMonth, initialDay);
        // The picker is bounded only when device setting 13 is positive.
        if (DeviceSettings.getInstance().getValue(13) > 0)
            setDatePickerRange(dialog, model.getEndMillis(), model.getStartMillis());

        dialog.show();
    }

    private void onDateErrorDismissed(TextView dateText, DialogInterface dialog, int position)
    {
        dialog.dismiss();
        showDatePicker(dateText);
    }

    private void onDatePicked(TextView dateText, int year, Activity activity, DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
    {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(Calendar.YEAR, selectedYear);
        selectedCalendar.set(Calendar.MONTH, selectedMonth);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

        InputModel model = (InputModel) State.INPUT.getModel();
        long endMillis = model.getEndMillis();
        long startMillis = model.getStartMillis();

        String date = "" + Income.DATE_FORMAT.format(selectedCalendar.getTime());

        // The range check runs only when device setting 14 is negative; otherwise any pick is
        // accepted.
        if (DeviceSettings.getInstance().getValue(14) < 0)
        {
            Calendar selected = Calendar.getInstance();
            selected.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0);
            // React_minDateLimit holds endMillis plus a day and React_maxDateLimit holds
            // startMillis minus a day, so a pick is accepted only when it falls strictly between
            // those two. 24*60*60*1000 is 86,400,000 ms, which fits in an int.
            Calendar React_minDateLimit = Calendar.getInstance();
            React_minDateLimit.setTimeInMillis(endMillis + (24 * 60 * 60 * 1000));
            Calendar React_maxDateLimit = Calendar.getInstance();
            React_maxDateLimit.setTimeInMillis(startMillis - (24 * 60 * 60 * 1000));

            if (selected.after(React_maxDateLimit) && selected.before(React_minDateLimit))
                dateText.setText(date);
            else
            {
                String financialYearLabel = year + " - " + (year + 1);
                AlertDialogFactory.newInstance().createDialog(activity,
                        R.string.inc_oops,
                        activity.getString(R.string.inc_enter_date_within) + financialYearLabel, true,
                        activity.getString(R.string.inc_ok),
                        (dialog1, which) -> onDateErrorDismissed(dateText, dialog1, which)).show();
            }
        }
        else
            dateText.setText(date);
    }

    /**
     * Expects validate to have passed: an unparseable amount or a null frequency throws here.
     * Writes the per-day amount into the shared Income, and for a single amount also the end date.
     */
    public final Task<Boolean> saveIncome()
    {
        IncomeService service = IncomeRepository.getIncomeService();

        Income income = getIncome();

        // Amount divided by the frequency's day count: if getDays() returns 14, an amount of 700
        // gives "50.0".
        double weekly = Double.parseDouble(income.getAmount()) / income.getFrequency().getDays();
        income.setAmountPerDay("" + weekly);
        // The end date becomes the day after the start, or null if the start does not parse.
        if (income.getFrequency() == FrequencyEnum.SINGLE_AMOUNT)
            income.setEndDate(getDefaultEndDate());

        // A positive id means an entry that is already stored, so it is updated; any other id is
        // inserted.
        if (income.getId() > 0)
            return service.updateIncome(income);
        else
            return service.insertIncome(income);
    }

    /**
     * Calendar.add carries over month and year, so the last day of a month gives the first day of
     * the next; an unparseable start is logged and yields null.
     */
    public final String getDefaultEndDate()
    {
        try
        {
            DateFormat formatter = Income.DATE_FORMAT;
            Date startDate = formatter.parse(getIncome().getStartDate());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, 1);

            return formatter.format(calendar.getTime());
        }
        catch (ParseException e)
        {
            Logger.tag("InputPresenter").log("Failed to set end date.", e);
            return null;
        }
    }

    public final Income getIncome()
    {
        return ((InputModel) State.INPUT.getModel()).getIncome();
    }
}
