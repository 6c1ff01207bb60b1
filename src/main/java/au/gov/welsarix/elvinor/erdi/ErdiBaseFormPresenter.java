/*
 * Base presenter that turns form widget events into handler calls on the shared bridge.
 * Focus-loss, selection and text callbacks read the field's name and id, either from a ViewAction
 * or from the FormField's edit action. They pass these with the current value to updateField,
 * which sends empty values as null and logs, rather than rethrows, any exception from the bridge.
 * viewModelChanged stores the latest FormFieldViewModel and hands it to the subclass through
 * updateModel. The keyboard helpers hide the soft keyboard when a Spinner is touched and show it
 * when a SearchView gains focus.
 */
package au.gov.welsarix.elvinor.erdi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.reviewforms.widgets.TextQuestionMultiLineView;

@Keep
public abstract class ErdiBaseFormPresenter {
    private static final String TAG = ErdiBaseFormPresenter.class.getCanonicalName();

    /**
     * Set by viewModelChanged to the latest model cast to FormFieldViewModel; it stays null until
     * the first call.
     */
    public FormFieldViewModel viewModel;

    /**
     * Looked up on each call rather than cached, so every update goes to whatever instance
     * Injection returns at that moment.
     */
    public ErdiBridge getBridge() {
        return Injection.getBridge();
    }

    /**
     * Dismiss the keyboard if it is showing
     *
     * @param view {@link View}
     *             Required to dismiss the keyboard, a reference needs to be passed in
     */
    private void dismissKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input method service is unavailable or no editor is accepting
        // text; the given view's window token selects the window whose keyboard is closed.
        if (null != inputMethodManager && inputMethodManager.isAcceptingText()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard(@NonNull View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            View focused = view.findFocus();
            // The request targets the focused descendant when there is one, and otherwise falls
            // back to the given view itself.
            imm.showSoftInput(focused != null ? focused : view, 0);
        }
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (view instanceof SearchView) {
            if (hasFocus) {
                showKeyboard(view);
            }
        }
    }

    /**
     * Sends an EditText's text only when it loses focus, so typing does not trigger an update on
     * each keystroke; other view types are ignored.
     */
    public void onFocusChange(View view, boolean hasFocus, FormField formField) {
        if (view instanceof EditText) {
            if (!hasFocus) {
                EditText editText = (EditText) view;
                String s = "updating field: " + editText.getText().toString();
                updateField(formField.getOnEdit().getName(), formField.getOnEdit().getId(), editText.getText().toString());
            }
        }
    }

    public void onFocusChangeNumber(View view, boolean hasFocus, FormField formField, View multiLineTextView) {
        if (!hasFocus) {
            TextQuestionMultiLineView multiLineView = ((TextQuestionMultiLineView) multiLineTextView);
            String str = "updating field: " + multiLineView.getValue();
            // strip everything except digits and the decimal point to pass
            // a cleaner value to the form
            updateField(formField.getOnEdit().getName(), formField.getOnEdit().getId(), multiLineView.getValue().replaceAll("[^\\d\\.]", "").replace("$", ""));
            // Losing focus reverses the label animation and gaining focus plays it, so the label
            // moves in step with focus.
            multiLineView.reverseAnimateQuestionLabel();
        } else {
            TextQuestionMultiLineView multiLineView = ((TextQuestionMultiLineView) multiLineTextView);
            multiLineView.animateQuestionLabel();
        }
    }

    /**
     * Same flow as onFocusChangeNumber, but the multi-line value is sent unchanged.
     */
    public void onFocusChange(View view, boolean hasFocus, FormField formField, View multiLineTextView) {
        if (!hasFocus) {
            TextQuestionMultiLineView multiLineView = ((TextQuestionMultiLineView) multiLineTextView);
            String str = "updating field: " + multiLineView.getValue();
            updateField(formField.getOnEdit().getName(), formField.getOnEdit().getId(), multiLineView.getValue());
            multiLineView.reverseAnimateQuestionLabel();
        } else {
            TextQuestionMultiLineView multiLineView = ((TextQuestionMultiLineView) multiLineTextView);
            multiLineView.animateQuestionLabel();
        }
    }

    public void onItemSelected(final View v, ViewAction viewAction, final String selectedValue) {
        updateField(viewAction.getName(), viewAction.getId(), selectedValue);
    }

    public void onTextEntered(String name, String id, String text) {
        updateField(name, id, text);
    }

    public void onItemSelected(final View v, final FormField formObject, final String selectedValue) {
        updateField(formObject.getOnEdit().getName(), formObject.getOnEdit().getId(), selectedValue);
    }

    /**
     * Selects the first option when isTopItem is true, otherwise the second one.
     * Does nothing when the field has fewer than two options.
     */
    public void onItemSelected(final View v, final FormField formObject, final boolean isTopItem) {
        if (formObject.getOptions().size() >= 2) {
            onItemSelected(v, formObject, formObject.getOptions().get(isTopItem ? 0 : 1));
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the Spinner still handles it after the
     * keyboard is hidden.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof Spinner) {
            dismissKeyboard(v);
        }
        return false;
    }

    public void updateField(String callbackType, String id, String value) {
        try {
            // Null or empty input is normalised to null, so the handler receives null for a
            // cleared field.
            value = (TextUtils.isEmpty(value)) ? null : value;
            getBridge().callHandlerMethod(callbackType, id, value);
        } catch (Exception e) {
            Log.e("FormPresenter",
                    "Exception handling: "
                            + callbackType
                            + ":"
                            + id
                            + " ex: "
                            + e.getMessage());
        }
    }

    public abstract void updateModel(FormFieldViewModel formFieldViewModel);

    public void viewModelChanged(BaseViewModel viewModel) {
        // The cast requires a FormFieldViewModel. The field is assigned before updateModel, so the
        // subclass can also read it through viewModel.
        this.viewModel = (FormFieldViewModel) viewModel;
        updateModel(this.viewModel);
    }

    public void updateField(View v, String callbackType, String id, String value, Boolean dismiss) {
        try {
            value = (TextUtils.isEmpty(value)) ? null : value;
            // The keyboard is hidden before the handler call, so it closes even if that call then
            // throws.
            if (dismiss) {
                dismissKeyboard(v);
            }
            getBridge().callHandlerMethod(callbackType, id, value);
        } catch (Exception e) {
            Log.e("FormPresenter",
                    "Exception handling: "
                            + callbackType
                            + ":"
                            + id
                            + " ex: "
                            + e.getMessage());
        }
    }
}
