/*
 * Connects the earnings-details view to the ErdiBridge. It builds and binds the view, wraps
 * incoming form-field data in an EarningsDetailsViewModel, and forwards each user edit to the
 * bridge. Each edit is sent as the field's onEdit action name and id plus the new value. It also
 * hides the soft keyboard when a text field loses focus, a spinner is touched, or a frequency is
 * chosen. getView must run first, because every other method goes through the view field it sets.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails;

import android.content.Context;
import com.google.android.material.textfield.TextInputEditText;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;
import au.gov.welsarix.elvinor.erdi.model.ValidationError;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.erdi.utils.DateUtils;

import java.util.List;

public class EarningsDetailsPresenter implements EarningsDetailsContract.Presenter {
    private static final String TAG = "EarningsDetailsPresenter";
    /**
     * Holds only the most recent view; each getView call replaces it.
     */
    private EarningsDetailsView view;

    public EarningsDetailsPresenter() {
    }

    @Override
    public EarningsDetailsContract.View getView(Context context) {
        // A new view is built on every call, and layout(this) binds this presenter into it before
        // it is returned.
        view = new EarningsDetailsView(context);
        view.layout(this);
        return view;
    }

    @Override
    public void dateSelected(FormField model, int day, int month, int year) {
        // The date is formatted as text by DateUtils before it is sent to the bridge as the
        // field's new value.
        String dateAsString = DateUtils.getStringDateFromDMY(day, month, year);
        ViewAction onEdit = model.getOnEdit();
        getBridge().callHandlerMethod(onEdit.getName(), onEdit.getId(), dateAsString);
    }

    @Override
    public void viewModelChanged(FormFieldViewModel data) {
        // A fresh view model is built for every update, but the view keeps only the first one, so
        // later updates do not rebind the fields.
        view.updateModels(new EarningsDetailsViewModel(data));
    }

    @Override
    public void employmentStatusChanged(String valueSelected) {

        // This reads the view's stored model, so it depends on updateModels having already run.
        FormField statusModel = view.earningsDetailsViewModel.getEmploymentStatus();
        // The value is set locally before the bridge is notified, so the bound model already shows
        // the choice.
        statusModel.setValue(valueSelected);

        getBridge().callHandlerMethod(statusModel.getOnEdit().getName(),
                statusModel.getOnEdit().getId(), valueSelected);
    }

    @Override
    public void employmentFrequencyChanged(android.view.View view, FormField model, String valueSelected) {

        model.setValue(valueSelected);

        getBridge().callHandlerMethod(model.getOnEdit().getName(), model.getOnEdit().getId(), valueSelected);

        // The parameter named view shadows the presenter's view field, so the keyboard is hidden
        // for the window of the widget that raised the change.
        dismissKeyboard(view);
    }

    @Override
    public void handleValidationErrors(List<ValidationError> errors) {
        view.handleErrors(errors);
    }

    @Override
    public void updateField(String extra, String id, String value) {
        // The first argument is passed as the handler name, the same slot that onEdit.getName()
        // fills elsewhere.
        getBridge().callHandlerMethod(extra, id, value);
    }

    @Override
    public void onFocusChange(android.view.View v, boolean hasFocus) {
        // Only text inputs trigger this, and only when they lose focus, not when they gain it.
        if ((v instanceof TextInputEditText) && !hasFocus) {
            dismissKeyboard(v);
        }
    }

    @Override
    public boolean onTouch(android.view.View v, MotionEvent event) {
        if ((v instanceof Spinner)) {
            dismissKeyboard(v);
        }
        // Returning false leaves the touch unconsumed, so the spinner still opens normally after
        // the keyboard is hidden.
        return false;
    }

    // Hides the soft keyboard for the window the given view is attached to
    private void dismissKeyboard(android.view.View v) {
        // The input service comes from the presenter's view context, while the window token comes
        // from the widget passed in.
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private String getString(int resId) {
        return DHSApplication.getInstance().getString(resId);
    }

    private ErdiBridge getBridge() {
        return Injection.getBridge();
    }
}
