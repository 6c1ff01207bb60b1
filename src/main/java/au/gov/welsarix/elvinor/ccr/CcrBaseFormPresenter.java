/*
 * Base presenter that turns form widget events, such as spinner choices, losing focus and typed
 * text, into bridge handler calls keyed by each field's onEdit name and id. Every edit path ends
 * in updateField, which maps empty values to null and logs a failure instead of throwing it.
 * Subclasses get model updates through viewModelChanged, which stores the model in the public
 * field before calling their updateModel. The focus handlers also run the label animation of
 * TextQuestionMultiLineView and hide or show the soft keyboard for spinners and search views.
 */
package au.gov.welsarix.elvinor.ccr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.ccr.widgets.TextQuestionMultiLineView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class CcrBaseFormPresenter {

    /**
     * This field is null until viewModelChanged first runs and then holds the latest model.
     */
    public AbstractCcrCallback.ViewModel viewModel;
    private static final String TAG = "au.gov.welsarix.elvinor.ccr.CcrBaseFormPresenter";

    public CcrBridge getBridge() {
        // The bridge is looked up on each call, so the presenter keeps no reference to it.
        return Injection.getBridge();
    }

    private void dismissKeyboard(View view) {
        InputMethodManager imm = ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            // The keyboard is hidden only while the input method is connected to an editor.
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            View focused = view.findFocus();
            // The focused descendant gets the keyboard if there is one, otherwise the view itself.
            imm.showSoftInput(focused != null ? focused : view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * Call when the spinner is selected
     */
    public void onItemSelected(View view, FormField model, boolean firstItem) {
        // With fewer than two options nothing is sent. With options ["Yes","No"], a firstItem of
        // true sends "Yes" and false sends "No".
        if (model.getOptions().size() >= 2)
            onItemSelected(view, model, firstItem ? model.getOptions().get(0)
                    : model.getOptions().get(1));
    }

    /**
     * Call when the spinner is selected
     */
    public void onItemSelected(View view, FormField model, String item) {
        updateField(model.getOnEdit().getName(), model.getOnEdit().getId(), item);
    }

    /**
     * Call when text entered
     */
    public void onTextEntered(String tag, String id, String value) {
        updateField(tag, id, value);
    }

    /**
     * The touch call back
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (view instanceof Spinner) {
            dismissKeyboard(view);
        }
        // Returning false lets the touch carry on, so the spinner still opens after the keyboard
        // is dismissed.
        return false;
    }

    /**
     * Call this to update an input field
     */
    public void updateField(String tag, String id, String value) {
        try {
            // Both "" and null become null, so a cleared field is reported to the handler as null.
            if (TextUtils.isEmpty(value))
                value = null;

            getBridge().callHandlerMethod(tag, id, value);
        } catch (Exception ex) {
            Log.e("FormPresenter", "Exception handling: " + tag + ":" + id + " ex: " + ex
                    .getMessage());
        }
    }

    /**
     * Call this to update an input field
     */
    public void updateField(View v, String tag, String id, String value, Boolean dismissKeyboard) {
        try {
            if (TextUtils.isEmpty(value))
                value = null;

            if (dismissKeyboard)
                dismissKeyboard(v);

            getBridge().callHandlerMethod(tag, id, value);
        } catch (Exception ex) {
            Log.e("FormPresenter", "Exception handling: " + tag + ":" + id + " ex: " + ex
                    .getMessage());
        }
    }

    /**
     * Convenience superclass implementation for a model change.
     * Override when custom behaviour is necessary
     */
    public void viewModelChanged(final AbstractCcrCallback.ViewModel viewModel) {
        // The model is stored before updateModel runs, so subclasses can read the field from
        // inside it.
        this.viewModel = viewModel;
        updateModel(viewModel);
    }

    abstract public void updateModel(AbstractCcrCallback.ViewModel viewModel);


    // Focus - these are for the animation of the label above fields

    /**
     * Call when the view's focus changes
     */
    public void onFocusChange(View view, boolean hasFocus, final FormField model) {
        if (view instanceof EditText) {
            if (!hasFocus) {
                TextInputEditText tie = (TextInputEditText) view;

                // The current text is sent only when the field loses focus, not on each keystroke.
                updateField(model.getOnEdit().getName(), model.getOnEdit().getId(),
                        tie.getText().toString());
            }
        }
    }
    /**
     * Call when the text view's focus changes
     */
    public void onFocusChange(View view, boolean hasFocus, final FormField model, View v) {
        if (!hasFocus) {
            // Losing focus sends the value and lowers the label, and gaining focus raises it.
            TextQuestionMultiLineView tqmi = (TextQuestionMultiLineView) v;

            updateField(model.getOnEdit().getName(), model.getOnEdit().getId(), tqmi.getValue());
            tqmi.reverseAnimateQuestionLabel();
        } else {
            TextQuestionMultiLineView tqmi = (TextQuestionMultiLineView) v;
            tqmi.animateQuestionLabel();
        }
    }


    /**
     * Call when number entered - takes out any stray $ strings
     */
    public void onFocusChangeNumber(View view, boolean hasFocus, final FormField model, View v) {
        if (!hasFocus) {
            TextQuestionMultiLineView tqmi = (TextQuestionMultiLineView) v;

            // Only digits and dots are kept, so "$1,234.50" is sent as "1234.50", and text with no
            // digits becomes empty and so is sent as null.
            updateField(model.getOnEdit().getName(), model.getOnEdit().getId(), tqmi.getValue()
                    .replaceAll("[^\\d.]", "").replace("$", ""));
            tqmi.reverseAnimateQuestionLabel();
        } else {
            TextQuestionMultiLineView tqmi = (TextQuestionMultiLineView) v;
            tqmi.animateQuestionLabel();
        }
    }

    /**
     * Call when the view's focus changes
     */
    public void onFocusChange(View view, boolean hasFocus) {
        // Only a search view gaining focus shows the keyboard, and other views and focus loss do
        // nothing.
        if (view instanceof SearchView) {
            if (hasFocus) {
                showKeyboard(view);
            }
        }
    }
}
