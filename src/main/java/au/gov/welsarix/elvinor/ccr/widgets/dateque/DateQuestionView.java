/*
 * A date question built on the multi-line text question: its field cannot be focused, and tapping
 * it hides the keyboard and opens a DatePickerDialog. The model value and its bounds are parsed
 * from yyyy-MM-dd, and the field shows the date as dd MMMM yyyy in English. A picked date is
 * written into the field, which fires CalendateTextChangeWatcher and sends the displayed text to
 * the form listener. The date Listener then receives the year, the 0-based month and the day. The
 * picker opens at the date currently shown in the field, or at today.
 */
package au.gov.welsarix.elvinor.ccr.widgets.dateque;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.ccr.widgets.TextQuestionMultiLineView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateQuestionView extends TextQuestionMultiLineView {

    private static final String TAG = DateQuestionView.class.getSimpleName();

    private Listener listener;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    private SimpleDateFormat javascriptFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * -1 means unset.
     */
    private long minDateInMillis = -1;
    /**
     * Like the minimum, -1 means unset. Both bounds are in epoch milliseconds at local midnight.
     */
    private long maxDateInMillis = -1;

    public DateQuestionView(Context context) {
        super(context);
    }

    public DateQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applyMinMax(DatePickerDialog dialog) {
        if (minDateInMillis != -1) {
            dialog.getDatePicker().setMinDate(minDateInMillis);
        }
        if (maxDateInMillis != -1) {
            dialog.getDatePicker().setMaxDate(maxDateInMillis);
        }
    }

    /**
     * The month is 0-based, as DatePicker supplies it. The time of day is left at the current
     * time, which disappears once the date is formatted.
     */
    private Date getDateFromYMD(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    private DatePickerDialog getDatePickerDialog(int year, int month, int dayOfMonth) {
        return new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Writes the field before notifying the listener, so the listener can read
                        // the new text through getSelectedDate.
                        setSelectedDate(getDateFromYMD(year, month, dayOfMonth));
                        if (listener != null) {
                            listener.onDateSelected(year, month, dayOfMonth);
                        }
                    }
                }, year, month, dayOfMonth);
    }

    /**
     * Falls back to today when the field is empty or its text does not parse.
     */
    private Calendar initCalendar() {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = getSelectedDate();
        if (currentDate != null) {
            calendar.setTime(currentDate);
        }
        return calendar;
    }

    private void setMaxDate(String dateStr) throws ParseException {
        // An empty string leaves any earlier bound in place rather than clearing it.
        if (!TextUtils.isEmpty(dateStr)) {
            maxDateInMillis = javascriptFormat.parse(dateStr).getTime();
        }
    }

    private void setMinDate(String dateStr) throws ParseException {
        if (!TextUtils.isEmpty(dateStr)) {
            minDateInMillis = javascriptFormat.parse(dateStr).getTime();
        }
    }

    private void showDatePicker() {
        Calendar calendar = initCalendar();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = getDatePickerDialog(year, month, dayOfMonth);
        // Bounds are applied after the dialog is built and before it is shown.
        applyMinMax(dialog);
        dialog.show();
    }

    public Listener getListener() {
        return listener;
    }

    public Date getSelectedDate() {
        // Parse failures are swallowed and give null. If setSimpleDateFormat has changed the
        // pattern, text written in the old pattern no longer parses.
        if (simpleDateFormat != null && !TextUtils.isEmpty(editTextView.getText())) {
            try {
                return simpleDateFormat.parse(editTextView.getText().toString());
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return null;
    }

    @Override
    public void onEditTextClicked(View v) {
        dismissKeyboard(v);
        showDatePicker();
    }

    @Override
    public void setJsBinding(FormField model) {

        // Does not call the superclass binding, so no length filter or Done/Next option from
        // TextQuestionView.setJsBinding is applied here.
        fieldModel = model;
        final String value = model.getValue();

        if (TextUtils.isEmpty(editTextView.getText().toString())) {
            // Bounds are read only when the field is empty.
            try {
                if(!TextUtils.isEmpty(value)) {
                    long dateMillis = javascriptFormat.parse(value).getTime();
                    editTextView.setText(simpleDateFormat.format(new Date(dateMillis)));
                    hintLabelSmall.setText(fieldModel.getLabel());
                    hintLabelSmall.setVisibility(View.VISIBLE);
                    hintLabelLarge.setText("");
                    hintLabelLarge.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
            try {
                // Both bounds share one try block, so a malformed minimum also stops the maximum
                // from being read.
                setMinDate(model.getMinimumValue());
                setMaxDate(model.getMaximumValue());
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        } else if(TextUtils.isEmpty(value)){
            editTextView.setText("");
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A null date is ignored. fieldModel must already be bound, because its label is read here.
     */
    public void setSelectedDate(Date date) {
        if (simpleDateFormat != null && date != null) {
            editTextView.setText(simpleDateFormat.format(date));
            hintLabelSmall.setText(fieldModel.getLabel());
            hintLabelSmall.setVisibility(View.VISIBLE);
            hintLabelLarge.setText("");
            hintLabelLarge.setVisibility(View.GONE);
        }
    }

    public void setSimpleDateFormat(SimpleDateFormat format) {
        simpleDateFormat = format;
    }

    @Override
    public void setUpEditText(final EditText editText) {
        // With focus disabled, no soft keyboard opens for typing, and a date can be entered only
        // through the picker.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.addTextChangedListener(new CalendateTextChangeWatcher());
    }

    public interface Listener {
        /**
         * month is 0-based, as in Calendar.
         */
        void onDateSelected(int year, int month, int day);
    }
}
