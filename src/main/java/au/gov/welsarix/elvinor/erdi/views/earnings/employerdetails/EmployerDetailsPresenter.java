/*
 * Passes data between the employer-details view and the bridge. Form updates arrive through
 * viewModelChanged, are wrapped in an EmployerDetailsViewModel and pushed to the view. User edits
 * go the other way as handler calls that carry the field's edit action name, its id and the new
 * value. getView must run before any update or validation callback, because those use the view
 * field it sets.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerdetails;

import android.content.Context;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;
import au.gov.welsarix.elvinor.erdi.model.ValidationError;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.erdi.utils.DateUtils;

import java.util.List;

public class EmployerDetailsPresenter implements EmployerDetailsContract.Presenter {


    /**
     * Set by getView; each call replaces it with a new view.
     */
    private EmployerDetailsView view;

    /**
     * Set on each model update. onFocusChange reads the ABN field from it, so an update must
     * arrive before an ABN field loses focus.
     */
    private EmployerDetailsViewModel employerDetailsViewModel;

    private static final String TAG = "EmployerPresenter";
    private static final String JSON_DATE_FORMAT_STRING = "yyyy-MM-dd";

    @Override
    public EmployerDetailsContract.View getView(Context context) {
        view = new EmployerDetailsView(context);
        view.layout(this);
        return view;
    }


    private String getString(int resId) {
        return DHSApplication.getInstance().getString(resId);
    }

    private ErdiBridge getBridge() {
        return Injection.getBridge();
    }


    @Override
    public void dateSelected(FormField model, int day, int month, int year) {
        String newDate = DateUtils.getStringDateFromDMY(day, month, year);
        ViewAction viewAction = model.getOnEdit();
        // The bridge receives the formatted date string as the field's new value, using the
        // field's edit action.
        getBridge().callHandlerMethod(viewAction.getName(), viewAction.getId(), newDate);
    }


    @Override
    public void onYesNoSelected(FormField field, boolean yes) {
        // The bridge receives the literal string Yes or No as the field value.
        String value = yes ? "Yes" : "No";
        getBridge().callHandlerMethod(field.getOnEdit().getName(), field.getOnEdit().getId(), value);
    }


    @Override
    public void handleValidationErrors(List<ValidationError> validationErrors) {
        view.handleErrors(validationErrors);

    }

    @Override
    public void updateField(String s, String s1, String s2) {
        getBridge().callHandlerMethod(s, s1, s2);

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Only text inputs that lose focus are handled; gaining focus, and any other kind of view,
        // does nothing.
        if (v instanceof TextInputEditText && !hasFocus) {

            // Call method to dismiss keyboard
            dismissKeyboard(v);

            // Send a non-empty ABN to the bridge once its field loses focus
            if (v.getTag() != null && v.getTag().toString().equalsIgnoreCase("abn") && ((TextInputEditText) v).getText().length() > 0) {
                // The tag is matched case-insensitively, so both abn and ABN qualify, and an empty
                // ABN is not sent. The action comes from the stored model's ABN field, not from
                // the view.
                updateField(employerDetailsViewModel.getEmployerABN().getOnEdit().getName(), employerDetailsViewModel.getEmployerABN().getOnEdit().getId(), ((TextInputEditText) v).getText().toString());
            }

        }
    }

    private void dismissKeyboard(View v) {
        // Reaches the input method service through the view's context; hiding with flags 0 adds no
        // extra conditions.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void viewModelChanged(FormFieldViewModel earningsDetailsViewModel) {
        // Get Model
        employerDetailsViewModel = new EmployerDetailsViewModel(earningsDetailsViewModel);
        // A new wrapper is built on every update, but the view applies only the first one it
        // receives.
        view.updateModels(employerDetailsViewModel);
    }
}
