package au.gov.welsarix.elvinor.ha;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;
import au.gov.welsarix.elvinor.ha.model.FormField;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Base class for implementation of MVP pattern around native views
 */
public abstract class HistoricalAssessmentBaseFormPresenter {
    /**
     * The model for the view
     */
    public AbstractHistoricalAssessmentCallback.ViewModel viewModel;

    /**
     * Function to dismiss the keyboard from the given view
     * @param view
     */
    private void dismissKeyboard(View view){
        // The keyboard is hidden only when an input method service exists and reports it is
        // accepting text. Otherwise the call is skipped.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isAcceptingText())
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Gets the bridge interface
     * @return
     */
    public HistoricalAssessmentBridge getBridge() {
        return Injection.getBridge();
    }

    /**
     * Function to handle a view's focus changing
     * @param view
     * @param b
     */
    public void onFocusChange(View view, boolean b) {
        // Text fields hide the keyboard when they lose focus, and search views show it when they
        // gain focus. Focus changes on any other view type are ignored.
        if (view instanceof TextInputEditText) {
            if (!b)
                dismissKeyboard(view);
        } else if (view instanceof SearchView){
            if (b)
                showKeyboard(view);
        }
    }

    /**
     * Callback method when the user picks an item from a FormField's option list
     * @param formField
     * @param selection
     */
    public void onItemSelected(View view, FormField formField, String selection) {
        // The value is sent under the field's onEdit name and id, so getOnEdit() must not be null
        // for a picker field.
        updateField(formField.getOnEdit().getName(), formField.getOnEdit().getId(), selection);
    }

    /**
     * Callback method for the user entering text into the field
     * @param varName
     * @param handler
     * @param str
     */
    public void onTextEntered(String varName, String handler, String str) {
        updateField(varName, handler, str);
    }

    /**
     * Callback for when the user touches or interacts with the view
     * @param view
     * @param motionEvent
     * @return
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view instanceof Spinner) {
            dismissKeyboard(view);
        }

        // Returning false leaves the touch unconsumed, so the spinner still handles it after the
        // keyboard is dismissed.
        return false;
    }

    /**
     * Update the field value in the underlying web view field
     * @param varName
     * @param handler
     * @param str
     */
    public void updateField(String varName, String handler, String str) {
        // Every edit path in this class ends here, so overriding this method redirects all field
        // updates.
        getBridge().callHandlerMethod(varName, handler, str);
    }

    /**
     * Callback from user selecting an item from multiple options
     * @param view
     * @param formField
     * @param selectedFirstItem
     */
    public void onItemSelected(View view, FormField formField, boolean selectedFirstItem) {
        // Only the first two options can be chosen here: the flag picks index 0 or 1. With fewer
        // than two options nothing is sent.
        if (formField.getOptions().size() >= 2) {
            String selection;

            if (selectedFirstItem) {
                selection = formField.getOptions().get(0);
            } else {
                selection = formField.getOptions().get(1);
            }

            onItemSelected(view, formField, selection);
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focused = view.findFocus();
            imm.showSoftInput(focused != null ? focused : view, 0);
        }
    }

    /**
     * Iteration of MVP pattern to contain data about the view
     * @param viewModel
     */
    public void viewModelChanged(AbstractHistoricalAssessmentCallback.ViewModel viewModel){
        // The model is stored before updateModel runs, so subclasses can read either the field or
        // the argument.
        this.viewModel = viewModel;
        updateModel(viewModel);
    }

    /**
     * Implement the logic for updating the view model vs the underlying data model (passed in)
     * @param viewModel
     */
    public abstract void updateModel(AbstractHistoricalAssessmentCallback.ViewModel viewModel);
}
