/*
 * A labelled spinner question that lists string options, optionally headed by a "Please select"
 * placeholder, and reports each newly chosen option to a ChoiceListener. setOptions fills the
 * adapter, registers the view as its own selection listener and then applies the requested
 * selection, so the choice it makes goes through onItemSelected like a user's. Repeated callbacks
 * for the same item, and the placeholder itself, are not reported.
 */
package au.gov.welsarix.elvinor.prao.widgets;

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

import app.common.lib.modules.prao.AnimIds;
import app.common.lib.modules.prao.BindingIds;
import app.common.lib.modules.prao.ViewIds;

import java.util.List;

public class SpinnerQuestionView extends LinearLayout implements AdapterView.OnItemSelectedListener {

    public TextView questionView, errorView;
    public Spinner spinner;
    public ArrayAdapter<String> adapter;
    public ChoiceListener listener;
    /**
     * Last item text seen by onItemSelected, placeholder included; it is null until the first
     * callback.
     */
    public String lastSelection = null;
    public final static String TAG = SpinnerQuestionView.class.getName();

    public SpinnerQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        int layoutId = BindingIds.view_spinner_question;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the inflater returns this view, so the lookups below search the
        // inflated children.
        View rootView = inflater.inflate(layoutId, this, true);
        questionView = (TextView) rootView.findViewById(ViewIds.question);
        errorView = rootView.findViewById(ViewIds.error);
        spinner = (Spinner) rootView.findViewById(ViewIds.spinner);
        adapter = new ArrayAdapter<>(getContext(), BindingIds.item_spinner);
    }

    public void setOptions(List<String> options, String selection) {
        // A null or empty list leaves the previous options, adapter and listener untouched.
        if (options != null && options.size() > 0) {
            adapter.clear();
            // For options [A, B] and no selection, the list becomes [Please select, A, B] and the
            // spinner rests on the placeholder.
            if (TextUtils.isEmpty(selection)) {
                adapter.add("Please select");
            }
            adapter.addAll(options);
            spinner.setAdapter(adapter);
            adapter.setDropDownViewResource(BindingIds.item_spinner_dropdown);
            spinner.setOnItemSelectedListener(this);
            setSelection(selection);
        }
    }

    public ChoiceListener getListener() {
        return listener;
    }

    @Override public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = parent.getItemAtPosition(position).toString();
        if (lastSelection != null) {
            // called again with same spinner selection,
            // need to cache the last selected item
            if (selectedItem.equalsIgnoreCase(lastSelection)) {
                return;
            }
        }
        // A repeat of the last item, ignoring case, returns above without updating; for callbacks
        // A, A, B the listener hears A and then B.
        lastSelection = selectedItem;
        // The placeholder is stored but never forwarded, so choosing A, then the placeholder, then
        // A again reports A twice.
        if (listener != null && !selectedItem.equals("Please select")) {
            listener.onChoiceMade(selectedItem);
        }
    }

    public void setErrorText(String errorText) {
        if (TextUtils.isEmpty(errorText)) {
            errorView.setVisibility(GONE);
        } else {
            errorView.setText(errorText);
            errorView.setVisibility(VISIBLE);
            errorView.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimIds.error));
        }
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public void setQuestionText(String question) {
        if (!TextUtils.isEmpty(question)) {
            questionView.setText(question);
            // An empty question leaves the previous text; a non-empty one also fixes the view at
            // two lines.
            questionView.setLines(2);
        }
    }

    public void setSelection(String selection) {
        if (!TextUtils.isEmpty(selection)) {
            int spinnerPosition = adapter.getPosition(selection);
            // The case-insensitive scan runs only when the exact match failed, and it stops at the
            // first hit: with options [Yes, No], "yes" selects position 0.
            for (int j = 0; spinnerPosition < 0 && j < adapter.getCount(); j++) {
                if (selection.equalsIgnoreCase(adapter.getItem(j))) {
                    spinnerPosition = j;
                }
            }
            // A selection not among the options shows the placeholder, which is never reported.
            if (spinnerPosition < 0) {
                // The placeholder is inserted at most once, so repeated unknown selections reuse
                // it; given [Yes, No] and "Maybe", the list becomes [Please select, Yes, No] at
                // position 0.
                if (adapter.getPosition("Please select") < 0) {
                    adapter.insert("Please select", 0);
                }
                spinnerPosition = adapter.getPosition("Please select");
            }
            spinner.setSelection(spinnerPosition);
        }
    }

    public interface ChoiceListener {

        void onChoiceMade(String choice);
    }
}
