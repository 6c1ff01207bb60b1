/*
 * Drop-down question that shows a question, options with an optional "Please select" placeholder
 * and a shaking error line, and reports real choices to a SpinnerQuestionListener. setOptions
 * fills and attaches the adapter, registers this view for selection events and applies the
 * preselected value through setSelection. onItemSelected then drops repeats and the placeholder
 * before calling the listener. currentSelection carries the last seen option between events.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import mobile.app.base.forms.AnimationResIds;
import mobile.app.base.forms.ViewResIds;
import mobile.app.base.forms.LayoutIds;

import java.util.List;

public class SpinnerQuestionView extends LinearLayout implements AdapterView.OnItemSelectedListener {
    private static final String TAG = SpinnerQuestionView.class.getName();
    private static final String PLEASE_SELECT = "Please select";

    /**
     * Null until the first selection event arrives.
     */
    private String currentSelection = null;
    private ArrayAdapter<String> adapter;
    private TextView questionTextView;
    private TextView errorTextView;
    private Spinner spinner;
    private SpinnerQuestionListener listener;

    public SpinnerQuestionView(Context context) {
        this(context, null);
    }

    public SpinnerQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.spinnerQuestion, this, true);
        questionTextView = (TextView) view.findViewById(ViewResIds.questionText);
        errorTextView = (TextView) view.findViewById(ViewResIds.errorText);
        spinner = (Spinner) view.findViewById(ViewResIds.spinner);
        // Created empty; setOptions fills it and attaches it to the spinner.
        adapter = new ArrayAdapter<>(getContext(), LayoutIds.spinnerItem);
    }

    public SpinnerQuestionListener getListener() {
        return listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String selectedOption = adapterView.getItemAtPosition(i).toString();

        // Repeats are compared ignoring case, so "yes" after "Yes" reports nothing.
        if (currentSelection != null && selectedOption.equalsIgnoreCase(currentSelection)) {
            return;
        }
        // Stored before the placeholder check, so choosing the placeholder resets the repeat
        // filter: the sequence Yes, placeholder, Yes reports Yes twice.
        currentSelection = selectedOption;

        // The placeholder is matched exactly and never reported; without a listener the choice is
        // only remembered.
        if (listener != null && !selectedOption.equals(PLEASE_SELECT)) {
            listener.onChoiceMade(selectedOption);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public void setErrorText(@Nullable String error) {
        // Null or empty text hides the line; other text shows it and replays the shake on each
        // call.
        if (TextUtils.isEmpty(error)) {
            errorTextView.setVisibility(GONE);
        } else {
            errorTextView.setText(error);
            errorTextView.setVisibility(VISIBLE);
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), AnimationResIds.errorShake);
            errorTextView.startAnimation(shakeAnimation);
        }
    }

    public void setListener(SpinnerQuestionListener listener) {
        this.listener = listener;
    }

    public void setOptions(List<String> optionList, String selectedValue) {
        // A null or empty list keeps the old options. The placeholder is added first only when
        // nothing is preselected, so a new adapter starts on it.
        if (optionList != null && optionList.size() > 0) {
            adapter.clear();
            if (TextUtils.isEmpty(selectedValue)) {
                adapter.add(PLEASE_SELECT);
            }
            adapter.addAll(optionList);
            spinner.setAdapter(adapter);
            adapter.setDropDownViewResource(LayoutIds.spinnerDropDownItem);
            spinner.setOnItemSelectedListener(this);
            setSelection(selectedValue);
        }
    }

    public void setQuestionText(@Nullable String questionText) {
        // Empty text keeps the previous question; other text gets two lines.
        if (!TextUtils.isEmpty(questionText)) {
            questionTextView.setText(questionText);
            questionTextView.setLines(2);
        }
    }

    public void setSelection(String selectedString) {
        if (!TextUtils.isEmpty(selectedString)) {
            // Null or empty input changes nothing. An exact lookup runs first, then a
            // case-insensitive scan that stops at the first hit: with options Yes and No, "yes"
            // misses the lookup and the scan finds index 0.
            int position = adapter.getPosition(selectedString);
            for (int j = 0; position < 0 && j < adapter.getCount(); j++) {
                if (selectedString.equalsIgnoreCase(adapter.getItem(j))) {
                    position = j;
                }
            }
            // A value not among the options shows the placeholder, which is never reported.
            if (position < 0) {
                // Inserted at the top only when absent, so a placeholder already added by
                // setOptions is not duplicated.
                if (adapter.getPosition(PLEASE_SELECT) < 0) {
                    adapter.insert(PLEASE_SELECT, 0);
                }
                position = adapter.getPosition(PLEASE_SELECT);
            }
            spinner.setSelection(position);
        }
    }

    public interface SpinnerQuestionListener {
        void onChoiceMade(String option);

    }
}
