/*
 * Shows a date question as a material text field that, when tapped, hides the soft keyboard and
 * opens a themed DatePickerDialog set to the current answer or to today. The picked date is
 * written into the field with the current SimpleDateFormat and then passed to the Listener. The
 * field's text is the only store of the answer, so getSelectedDate parses it back each time it is
 * called. Optional min and max limits are applied to each new dialog, and setError shows or clears
 * a message on the input layout.
 */
package au.gov.welsarix.elvinor.erdi.widgets.dateque;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import au.gov.welsarix.elvinor.erdi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <p/>
 * Self contained date question view with inflate() method to populate itself with labels layout and anything else
 * needed for it to work.
 * <p/>
 * setSimpleDateFormat(SimpleDateFormat) allows user to set the date format to display date as desired.
 * <p/>
 * Provides a getter/setter for the selected date, and also listener support.
 * <p/>
 * Also provides an optional setMinDate(long) and setMaxDate(long).
 */
public class DateQuestionView extends RelativeLayout {

    private static final String TAG = DateQuestionView.class.getSimpleName();

    private TextInputLayout dateTextInputLayout;
    private TextInputEditText dateEditTextView;
    private Listener listener;
    private View dateQuestionView;
    /**
     * Writes the picked date into the field and parses it back; with this default, 5 March 2021
     * appears as "05 March 2021".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    /**
     * -1 means no limit.
     */
    private long minDateInMillis=-1L;
    /**
     * Follows the same -1 rule as minDateInMillis; both limits are read only when a dialog is
     * built, so a change takes effect on the next tap.
     */
    private long maxDateInMillis=-1L;

    /**
     * The month is zero-based, as the picker gives it, so choosing March reports month 2.
     */
    public interface Listener {
        void onDateSelected(int year, int month, int day);
    }

    public DateQuestionView(Context context) {
        this(context, null);
    }

    public DateQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }


    private void inflate() {
        LayoutInflater layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        dateQuestionView = layoutInflater.inflate(R.layout.view_date_question, this, true);
        dateTextInputLayout = (TextInputLayout) dateQuestionView.findViewById(R.id.date_text_input_layout);
        // Context.getColor(int) exists only from API 23, so on older versions the hint keeps the
        // theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dateTextInputLayout.getEditText().setHintTextColor(getContext().getColor(R.color.erdi_white_70));
        }
        dateEditTextView = (TextInputEditText) dateQuestionView.findViewById(R.id.date_edit_text);
        dateEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes any soft keyboard raised by focusing the field before the picker is
                // shown.
                dismissKeyboard(view);
                showDatePicker();
            }
        });
    }

    public void setQuestion(String question) {
        dateTextInputLayout.setHint(question);
    }

    /**
     * Null or empty text clears the message; any other text is shown, and the layout plays the
     * wobble animation on every such call.
     */
    public void setError(String error) {
        if (TextUtils.isEmpty(error)) {
            dateTextInputLayout.setError(null);
        } else {
            dateTextInputLayout.setError(error);
            dateTextInputLayout.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
        }
    }


    @Override
    public void setBackgroundColor(int color) {
        dateQuestionView.setBackgroundColor(color);
    }


    public void setMinDate(long milliSecond){
        minDateInMillis=milliSecond;
    }

    public void setMaxDate(long milliSecond) {
        maxDateInMillis = milliSecond;
    }

    /**
     * The new format is also used for parsing, so text written under an earlier format may fail to
     * parse, and getSelectedDate then returns null. A null format makes getSelectedDate return
     * null and setSelectedDate do nothing.
     */
    public void setSimpleDateFormat(SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }



    private void dismissKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void showDatePicker() {
        // Opens on the stored date when the text parses and on today otherwise; the limits are
        // applied before show().
        Calendar calendar = initCalendar();
        DatePickerDialog datePickerDialog = getDatePickerDialog(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        applyMinMax(datePickerDialog);
        datePickerDialog.show();
    }

    private Calendar initCalendar() {
        Calendar calendar = Calendar.getInstance();
        Date date = getSelectedDate();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }





    private DatePickerDialog getDatePickerDialog(int year, int month, int day) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.ErdiDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The field is updated before the listener runs, so a listener that calls
                        // getSelectedDate sees the new date.
                        setSelectedDate(getDateFromYMD(year, monthOfYear, dayOfMonth));
                        if (listener != null) {
                            listener.onDateSelected(year, monthOfYear, dayOfMonth);
                        }
                    }
                }, year, month, day);


        return datePickerDialog;
    }

    /**
     * Starts from the current instant and replaces only the day, month and year, so the time of
     * day is the current one; the date format drops it when the text is written.
     */
    private Date getDateFromYMD(int year, int monthOfYear, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    private void applyMinMax(DatePickerDialog datePickerDialog) {

        // A value of -1 leaves the picker's own bound in place.
        if (minDateInMillis != -1) {
            datePickerDialog.getDatePicker().setMinDate(minDateInMillis);
        }
        if (maxDateInMillis != -1) {
            datePickerDialog.getDatePicker().setMaxDate(maxDateInMillis);
        }
    }

    /**
     * A parse failure is logged at debug level and returns null, the same result as an empty
     * field.
     */
    public Date getSelectedDate() {
        if (simpleDateFormat != null && !TextUtils.isEmpty(dateEditTextView.getText())) {
            try {
                return simpleDateFormat.parse(dateEditTextView.getText().toString());
            } catch (Exception ex) {
                Log.d(TAG, ex.getMessage(), ex);
            }
        }
        return null;
    }

    /**
     * A null date leaves the current text unchanged rather than clearing the field.
     */
    public void setSelectedDate(Date selectedDate) {
        if (simpleDateFormat != null && selectedDate!=null) {
            dateEditTextView.setText(simpleDateFormat.format(selectedDate));
        }
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
