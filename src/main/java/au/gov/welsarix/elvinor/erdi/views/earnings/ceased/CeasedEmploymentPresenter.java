/*
 * Turns user input on the ceased-employment screen into handler calls on the script bridge and
 * pushes new form state back to the view. viewModelChanged stores the latest view model, and both
 * choice handlers read it to find the field's edit action and options, so it must run before
 * either handler. Validation errors are passed straight to the view.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.ceased;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;
import au.gov.welsarix.elvinor.erdi.model.ValidationError;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.erdi.utils.DateUtils;

import java.util.List;

public class CeasedEmploymentPresenter implements CeasedEmploymentContract.Presenter {

    private CeasedEmploymentView view;
    private CeasedEmploymentViewModel ceasedEmploymentViewModel;

    @Override
    public CeasedEmploymentContract.View getView(Context context) {
        // Each call builds a fresh view and replaces the stored one, so later updates and errors
        // reach only the newest view.
        view = new CeasedEmploymentView(context);
        view.layout(this);
        return view;
    }

    @Override
    public void onPaymentReceivedChoiceMade(boolean received) {
        ViewAction lumpSumFieldAction = ceasedEmploymentViewModel.getLumpSumField().getOnEdit();
        List<String> options = ceasedEmploymentViewModel.getLumpSumField().getOptions();
        // Option 0 stands for yes and option 1 for no, matching the left and right button texts
        // the view sets; the chosen option must be present in the list or this throws.
        String value = received ? options.get(0) : options.get(1);
        getBridge().callHandlerMethod(lumpSumFieldAction.getName(), lumpSumFieldAction.getId(), value);
    }

    @Override
    public void onEmploymentStoppedDateSelected(int year, int month, int day) {
        // Arguments are passed day first, the reverse of this method's parameter order.
        String date = DateUtils.getStringDateFromDMY(day, month, year);
        ViewAction dateFieldAction = ceasedEmploymentViewModel.getDateField().getOnEdit();
        updateField(dateFieldAction.getName(), dateFieldAction.getId(), date);
    }

    @Override
    public void viewModelChanged(FormFieldViewModel viewModel) {
        ceasedEmploymentViewModel = new CeasedEmploymentViewModel(viewModel);
        view.updateFields(ceasedEmploymentViewModel);
    }

    @Override
    public void handleValidationErrors(List<ValidationError> errors) {
        view.handleErrors(errors);
    }

    @Override
    public void updateField(String javaScriptHandlerName, String fieldId, String newValue) {
        getBridge().callHandlerMethod(javaScriptHandlerName, fieldId, newValue);
    }

    private ErdiBridge getBridge() {
        return Injection.getBridge();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
