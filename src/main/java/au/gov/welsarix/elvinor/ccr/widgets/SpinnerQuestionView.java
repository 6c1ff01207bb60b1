/*
 * A dropdown question that reports each newly chosen label to a SpinnerQuestionListener.
 * setOptions refills the adapter, putting a placeholder first when no answer is given. It then
 * attaches the adapter and this view as selection listener, and applies the answer through
 * setSelection. Every selection reaches onItemSelected, which keeps the last label in
 * currentSelection. A repeat of that label, compared ignoring case, is ignored, and the
 * placeholder is recorded but never reported.
 */
package au.gov.welsarix.elvinor.ccr.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.gov.welsarix.elvinor.ccr.R;

import java.util.List;

public class SpinnerQuestionView extends LinearLayout implements AdapterView.OnItemSelectedListener {

    private static final String TAG = SpinnerQuestionView.class.getName();
    /**
     * Placeholder label; any item with exactly this text is never passed to the listener.
     */
    private static final String PLEASE_SELECT = "Please select";

    private TextView questionTextView;
    private TextView errorTextView;
    private Spinner spinner;
    private ArrayAdapter<String> adapter;
    private SpinnerQuestionListener listener;
    /**
     * Last label seen by onItemSelected; null until the first selection arrives.
     */
    private String currentSelection = null;

    public interface SpinnerQuestionListener {
        void onChoiceMade(String text);
    }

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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ccr_view_spinner_question, this, true);
        questionTextView = (TextView) view.findViewById(R.id.question);
        errorTextView = (TextView) view.findViewById(R.id.error);
        spinner = (Spinner) view.findViewById(R.id.spinner);

        // Created empty here and attached to the spinner only in setOptions.
        adapter = new ArrayAdapter<>(getContext(), R.layout.ccr_spinner_textview);
    }

    public SpinnerQuestionListener getListener() {
        return listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String label = adapterView.getItemAtPosition(i).toString();
        // Repeats are matched ignoring case, so a change from "Yes" to "yes" is not reported.
        if (currentSelection != null) {
            if (label.equalsIgnoreCase(currentSelection)) {
                return;
            }
        }
        // The placeholder is stored too, so choosing a real option after it is still reported.
        currentSelection = label;
        if (listener != null && !label.equals(PLEASE_SELECT)) {
            listener.onChoiceMade(label);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void setErrorText(String errorText) {
        if (TextUtils.isEmpty(errorText)) {
            errorTextView.setVisibility(GONE);
        } else {
            errorTextView.setText(errorText);
            errorTextView.setVisibility(VISIBLE);
            errorTextView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.wobble));
        }
    }

    public void setListener(SpinnerQuestionListener listener) {
        this.listener = listener;
    }

    public void setOptions(List<String> choices, String question) {
        // A null or empty list changes nothing, leaving earlier options and selection in place.
        if (choices != null && choices.size() > 0) {
            adapter.clear();
            // The placeholder is added only when there is no answer to show.
            if (TextUtils.isEmpty(question)) {
                adapter.add(PLEASE_SELECT);
            }
            adapter.addAll(choices);
            spinner.setAdapter(adapter);
            adapter.setDropDownViewResource(R.layout.ccr_list_item_spinner_dropdown_item);
            spinner.setOnItemSelectedListener(this);
            setSelection(question);
        }
    }

    public void setQuestionText(String s) {
        if (!TextUtils.isEmpty(s)) {
            questionTextView.setText(s);
            questionTextView.setLines(2);
        }
    }

    public void setSelection(String question) {
        if (!TextUtils.isEmpty(question)) {
            // Tries an exact match first. The loop then stops at the first case-insensitive match.
            // Example: choices Yes and No with answer "no" miss exactly, then match at 1.
            int i = adapter.getPosition(question);
            for (int j = 0; i < 0 && j < adapter.getCount(); j++) {
                if (question.equalsIgnoreCase(adapter.getItem(j))) {
                    i = j;
                }
            }
            // An answer not among the choices shows the placeholder, which is never reported.
            if (i < 0) {
                // Inserted only once, at the top, even if setSelection runs several times.
                if (adapter.getPosition(PLEASE_SELECT) < 0) {
                    adapter.insert(PLEASE_SELECT, 0);
                }
                i = adapter.getPosition(PLEASE_SELECT);
            }
            spinner.setSelection(i);
        }
    }
}
