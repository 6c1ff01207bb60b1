/*
 * Turns a text question into a date field: the edit text can't take focus, and tapping it hides
 * the keyboard and opens a DatePickerDialog instead. The field's text, written in displayFormat,
 * is the only record of the selection and is parsed back to seed the picker. setJsBinding reads
 * the bound FormField's ISO yyyy-MM-dd value and optional minimum and maximum, and turns the
 * limits into epoch milliseconds for the picker. A chosen date is written back as display text and
 * then reported to the listener as year, zero-based month and day.
 */
package au.gov.welsarix.elvinor.prao.widgets.dateque;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import au.gov.welsarix.elvinor.prao.model.FormField;
import au.gov.welsarix.elvinor.prao.widgets.TextQuestionView;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateQuestionView extends TextQuestionView {
    public static final String TAG = DateQuestionView.class.getSimpleName();
    private static final String ISO8601_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Display text uses the day, the full English month name and a four-digit year.
     */
    public SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    public SimpleDateFormat isoFormat = new SimpleDateFormat(ISO8601_DATE_FORMAT, Locale.ENGLISH);
    public DateSelectionListener listener;
    /**
     * -1 means no limit. applyDateLimits only passes values other than -1 to the picker.
     */
    public long minDateMillis = -1;
    public long maxDateMillis = -1;

    public DateQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Parsing uses the default time zone, so the limit is local midnight of that day. Empty input
     * leaves the current limit unchanged, and a parse failure throws before the field is assigned.
     */
    private void setMinDate(String minValue) throws ParseException {
        if (!TextUtils.isEmpty(minValue)) {
            minDateMillis = isoFormat.parse(minValue).getTime();
        }
    }

    private void setMaxDate(String maxValue) throws ParseException {
        if (!TextUtils.isEmpty(maxValue)) {
            maxDateMillis = isoFormat.parse(maxValue).getTime();
        }
    }

    @Override
    public void onEditClick(View editText) {
        hideKeyboard(editText);
        showDatePicker();
    }

    public DateSelectionListener getListener() {
        return listener;
    }

    /**
     * Returns null when the text is empty or doesn't parse with the current displayFormat, so
     * callers get no partial result.
     */
    public Date getSelectedDate() {
        if (displayFormat == null || TextUtils.isEmpty(editText.getText())) return null;
        try {
            return displayFormat.parse(editText.getText().toString());
        } catch (Exception e) {
            e.getMessage();
            // the date should have been in the specified format anyway
        }
        return null;
    }

    /**
     * Only limits that a bound field supplied are set; unset ones keep the picker's own defaults.
     */
    public final void applyDateLimits(DatePickerDialog dialog) {
        if (minDateMillis != -1) {
            dialog.getDatePicker().setMinDate(minDateMillis);
        }
        if (maxDateMillis != -1) {
            dialog.getDatePicker().setMaxDate(maxDateMillis);
        }
    }

    /**
     * Month is zero-based as in Calendar, so month 0 is January. The time of day stays that of the
     * moment of the call, so two dates for the same day can differ in milliseconds.
     */
    public final Date toDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        return cal.getTime();
    }

    public final DatePickerDialog createDatePicker(int year, int month, int day) {
        // The text is written before the listener is told, so a listener that calls
        // getSelectedDate sees the new date.
        return new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                setSelectedDate(toDate(year, month, day));
                if (listener != null) {
                    listener.onDateSelected(year, month, day);
                }
            }
        }, year, month, day);
    }

    /**
     * Falls back to the current date when nothing is selected or the text doesn't parse, and that
     * is where the picker then opens.
     */
    public final Calendar getSelectedCalendar() {
        Calendar cal = Calendar.getInstance();
        Date currentDate = getSelectedDate();
        if (currentDate != null) {
            cal.setTime(currentDate);
        }
        return cal;
    }

    public final void showDatePicker() {
        Calendar cal = getSelectedCalendar();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = createDatePicker(year, month, day);
        // Limits are applied after the dialog is built and before it is shown.
        applyDateLimits(datePickerDialog);
        datePickerDialog.show();
    }

    /**
     * Existing text isn't reformatted; later reads parse it with the new format. With null,
     * getSelectedDate returns null and setSelectedDate does nothing.
     */
    public void setSimpleDateFormat(SimpleDateFormat format) {
        this.displayFormat = format;
    }

    public void setSelectedDate(Date date) {
        if (displayFormat != null && date != null) {
            editText.setText(displayFormat.format(date));
        }
    }

    public void setListener(DateSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only an empty field takes the bound value and limits, so a rebind never overwrites a date
     * already shown or resets the limits after that. A filled field is cleared only when the bound
     * value is empty.
     */
    @Override
    public void setJsBinding(FormField field) {
        this.field = field;
        final String dateString = field.getValue();
        if (TextUtils.isEmpty(editText.getText().toString())) {
            try {
                if (!TextUtils.isEmpty(dateString)) {
                    // The ISO value is turned into a Date and shown in displayFormat, so
                    // yyyy-MM-dd input reappears as day, month name and year.
                    Date date = isoFormat.parse(dateString);
                    long dateMillis = date.getTime();
                    setSelectedDate(new Date(dateMillis));
                }
            } catch (ParseException e) {
                // the date set should have been parsable
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
            // A parse failure on the value does not skip the limit calls, which have their own try
            // block.
            try {
                // If the minimum fails to parse, the maximum is not attempted.
                setMinDate(field.getMinimumValue());
                setMaxDate(field.getMaximumValue());
            } catch (ParseException e) {
                // the date set should have been parsable
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(dateString)) {
            editText.setText("");
        }
    }

    @Override
    public void setUpEditText(TextInputEditText editText) {
        // Making the field non-focusable stops typing into it, so its text comes only from the
        // picker or from setSelectedDate.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.addTextChangedListener(new TextChangeWatcher());
    }

    public interface DateSelectionListener {
        void onDateSelected(int year, int month, int day);
    }
}
