package au.gov.welsarix.elvinor.expressplus.services.prao.widgets.dateque;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.Locale;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

/**
 * The PRAO form's date question row: the question, a box for the date (dd/mm/yyyy) and the field's
 * error. The box's focus listener (set by the row binding) sends a typed date when focus leaves
 * it; tapping the box opens a date picker whose date is sent at once.
 */
public class DateQuestionView extends LinearLayout {

    public final TextView questionView;
    public final TextInputEditText editText;
    public final TextView errorView;
    public FormField field;
    public FormFieldListener textListener;

    public DateQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        questionView = new TextView(context);
        editText = new TextInputEditText(context);
        editText.setSingleLine(true);
        editText.setHint("dd/mm/yyyy");
        editText.setOnClickListener(v -> pickDate());
        errorView = new TextView(context);
        errorView.setVisibility(GONE);
        addView(questionView);
        addView(editText);
        addView(errorView);
    }

    private void pickDate() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            String date = String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year);
            editText.setText(date);
            if (textListener != null && field != null) {
                textListener.onFieldTextChanged(this, field, date);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void setError(String error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    /**
     * A date already in the box is kept, so a rebind never overwrites what the person entered.
     */
    public void setJsBinding(FormField field) {
        this.field = field;
        if (field != null && TextUtils.isEmpty(editText.getText().toString())) {
            editText.setText(field.getValue());
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Focus is tracked on the box, whose text the presenter reads.
        editText.setOnFocusChangeListener(listener);
    }

    public void setQuestion(String question) {
        questionView.setText(question);
    }

    public void setTextChangedListener(FormFieldListener listener) {
        this.textListener = listener;
    }
}
