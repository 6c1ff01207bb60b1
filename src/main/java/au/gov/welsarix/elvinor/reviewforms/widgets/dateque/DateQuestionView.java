/*
 * Shows a date answer as read-only text in the "dd MMMM yyyy" form and opens a date picker when
 * the field is tapped instead of showing the keyboard. setJsBinding takes the model value in
 * "yyyy-MM-dd" form, converts it for display, and reads optional minimum and maximum dates that
 * applyMinMax puts on each new dialog. A confirmed pick is written back to the text through
 * setSelectedDate and then reported to the Listener. The text is the only stored selection:
 * getSelectedDate and initCalendar re-parse it, so the display pattern must stay able to read what
 * it wrote.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets.dateque;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.TextQuestionMultiLineView;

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
     * -1 means no bound. applyMinMax only applies values other than -1.
     */
    private long minDateInMillis = -1, maxDateInMillis = -1;

    public DateQuestionView(Context context) {
        super(context);
    }

    public DateQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
     * Starts from the current moment, so the returned Date keeps the current time of day and only
     * the year, month and day fields are replaced.
     */
    private Date getDateFromYMD(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
            /* Month starts at 0 */
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        Date date = calendar.getTime();
        return date;
    }

    /**
     * The dialog opens on the given values; on confirm the text is updated first and the listener
     * then gets the picker's raw values, with a zero-based month such as 2 for March.
     */
    private DatePickerDialog getDatePickerDialog(int year, int month, int day) {
        return new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                setSelectedDate(getDateFromYMD(year, month, day));
                if (listener != null) {
                    listener.onDateSelected(year, month, day);
                }
            }
        }, year, month, day);
    }


    public Listener getListener() {
        return listener;
    }

    /**
     * Returns null when the text is empty or does not parse with the current display pattern, for
     * example after setSimpleDateFormat changed the pattern under text already shown.
     */
    public Date getSelectedDate() {
        try {
            if (simpleDateFormat != null && !TextUtils.isEmpty(editTextView.getText())) {
                Date date = simpleDateFormat.parse(editTextView.getText().toString());
                return date;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }


    /**
     * This method is invoked when the edit text is clicked.
     * Dismiss the keyboard if opened and open date picker dialog
     */
    @Override
    public void onEditTextClicked(View view) {
        dismissKeyboard(view);
        showDatePicker();
    }

    /**
     * Falls back to today when no date can be read from the text.
     */
    private Calendar initCalendar() {
        Calendar calendar = Calendar.getInstance();
        Date date = getSelectedDate();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    @Override
    public void setJsBinding(final FormField fieldModel) {
        this.fieldModel = fieldModel;
        String valueFromJs = fieldModel.getValue();
        // A model value is copied only into an empty field; existing text is kept unless the model
        // value is empty, in which case the text is cleared.
        if (TextUtils.isEmpty(editTextView.getText().toString())) {
            try {
                if (!TextUtils.isEmpty(valueFromJs)) {
                    // After a successful parse, the label moves from the large hint to the small
                    // one, the same switch setSelectedDate makes.
                    Date value = javascriptFormat.parse(valueFromJs);
                    editTextView.setText(simpleDateFormat.format(value));
                    hintLabelSmall.setText(this.fieldModel.getLabel());
                    hintLabelSmall.setVisibility(VISIBLE);

                    hintLabelLarge.setText("");
                    hintLabelLarge.setVisibility(GONE);
                }
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
            // Bounds are read only when the field was empty.
            try {
                // A separate try, so the bounds are still read when the value itself fails to
                // parse.
                setMinDate(fieldModel.getMinimumValue());
                setMaxDate(fieldModel.getMaximumValue());
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        } else {
            if (TextUtils.isEmpty(valueFromJs)) {
                editTextView.setText("");
            }
        }
    }

    private void setMaxDate(final String date) throws ParseException {
        if (!TextUtils.isEmpty(date)) {
            // The bound is the start of that day in the default time zone, as milliseconds.
            maxDateInMillis = javascriptFormat.parse(date).getTime();
        }
    }

    private void setMinDate(final String date) throws ParseException {
        if (!TextUtils.isEmpty(date)) {
            minDateInMillis = javascriptFormat.parse(date).getTime();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSelectedDate(Date date) {
        if (simpleDateFormat != null && date != null) {
            editTextView.setText(simpleDateFormat.format(date));
            hintLabelSmall.setText(fieldModel.getLabel());
            hintLabelSmall.setVisibility(VISIBLE);

            hintLabelLarge.setText("");
            hintLabelLarge.setVisibility(GONE);
        }
    }

    /**
     * Changes both how dates are written and how getSelectedDate reads them back.
     */
    public void setSimpleDateFormat(SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }

    @Override
    public void setUpEditText(EditText editText) {
        // Not focusable, so a tap does not raise the keyboard.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.addTextChangedListener(new CalendarTextChangeWatcher());
    }

    private void showDatePicker() {
        Calendar calendar = initCalendar();
        DatePickerDialog datePickerDialog =
                getDatePickerDialog(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Bounds must be set before show so the picker limits the days that can be chosen.
        applyMinMax(datePickerDialog);
        datePickerDialog.show();
    }

    /**
     * Gets the picker's year, month and day, with the month counted from zero.
     */
    public interface Listener {
        void onDateSelected(int year, int month, int day);
    }
}
