package app.model3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.android.material.textfield.TextInputEditText;

import aldador.BaseScriptCallback;

/**
 * Base presenter for form fields; every edit is forwarded to the PraoBridge as handler name, id
 * and value.
 */
public abstract class FormPresenter2 {
    public static final String TAG = "x7.f";

    public BaseScriptCallback.CallbackResult view;

    public abstract void onViewAttached(BaseScriptCallback.CallbackResult view);

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while an editor is accepting text.
        if ((imm != null) && imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Asks for the keyboard for the focused editor inside the view (a search view's text field).
        if (imm != null) {
            View focused = view.findFocus();
            imm.showSoftInput(focused != null ? focused : view, 0);
        }
    }

    public void attachView(BaseScriptCallback.CallbackResult view) {
        this.view = view;
        // The view is stored before onViewAttached runs, so subclasses can read it there.
        onViewAttached(view);
    }

    public PraoBridge getPraoBridge() {
        return PraoBridgeHolder.getPraoBridge();
    }

    public void onTextEntered(String method, String args, String value) {
        updateField(method, args, value);
    }

    public void onCurrencyFieldFocus(final View view, final boolean hasFocus, final FormField formField) {
        // The value is sent only when focus leaves the field, not on each keystroke.
        if (view instanceof TextInputEditText && !hasFocus) {
            Logger.tag(TAG).debug("updating field: " + ((TextInputEditText) view).getText().toString());
            // Keeps only digits and dots, so "$1,234.50" is sent as "1234.50".
            String cleaned = ((TextInputEditText) view).getText().toString().replaceAll("[^\\d.]", "").replace("$","");
            updateField(formField.getOnEdit().getName(), formField.getOnEdit().getId(), cleaned);
        }
        // If a search view field is focused, set cursor to the search field and bring up the keyboard
        else if (view instanceof SearchView && hasFocus) {
            showKeyboard(view);
        }
    }

    public void onOptionSelected(View view, FormField formField, boolean checked) {
        // For fields with two or more options, checked sends the first option and unchecked the
        // second; with fewer options nothing is sent.
        if (formField.getOptions().size() >= 2) {
            onFieldTextChanged(view,
                    formField,
                    checked ? formField.getOptions().get(0) : formField.getOptions().get(1)
            );
        }
    }

    public boolean onTouch(View view, MotionEvent event) {
        //Hides the keyboard if spinner is selected
        if (view instanceof Spinner) {
            hideKeyboard(view);
        }
        // Returning false leaves the touch unconsumed, so the spinner still opens.
        return false;
    }

    public void onFieldTextChanged(View view, FormField formField, String text) {
        updateField(formField.getOnEdit().getName(), formField.getOnEdit().getId(), text);
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // If a search view field is focused, set cursor to the search field and bring up the keyboard
        if (view instanceof SearchView && hasFocus) {
            showKeyboard(view);
        }
    }

    public void onTextFieldFocus(final View view, boolean hasFocus, final FormField formField) {
        // Plain text fields send their raw text once focus is lost.
        if (view instanceof TextInputEditText && !hasFocus) {
            Logger.tag(TAG).debug("updating field: " + ((TextInputEditText) view).getText().toString());
            updateField(formField.getOnEdit().getName(), formField.getOnEdit().getId(), ((TextInputEditText) view).getText().toString());
        }
        // If a search view field is focused, set cursor to the search field and bring up the keyboard
        else if (view instanceof SearchView && hasFocus) {
            showKeyboard(view);
        }
    }

    public void updateField(String method, String args, String value) {
        try {
            // Blank values are passed on as null.
            String notEmpty = TextUtils.isEmpty(value) ? null:value;
            getPraoBridge().callHandlerMethod(method, args, notEmpty);
        } catch (Exception ex) {
            Logger.tag("FormPresenter").errorWithStack(ex, "Exception handling: " + method + ":" + args + " ex: " + ex.getMessage());
        }
    }

}
