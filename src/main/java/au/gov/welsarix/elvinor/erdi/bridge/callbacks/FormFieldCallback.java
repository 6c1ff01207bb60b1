/*
 * Turns a form-field callback from script into a FormFieldViewModel and hands it, then its
 * validation errors, to the form listener. It acts only when the callback carries no state name or
 * names the state this instance was built with, ignoring case, and any exception is logged and
 * swallowed.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.model.FormFieldViewModel;
import au.gov.welsarix.elvinor.erdi.model.State;

import java.util.List;
import java.util.Map;

/**
 * A callback which handles form field callbacks triggered from javascript
 */

public class FormFieldCallback extends AbstractErdiCallback {

    private static final String TAG = FormFieldCallback.class.getSimpleName();
    private final FormListener<FormFieldViewModel> formFieldViewModelListener;
    /**
     * State this callback serves, compared through its toString.
     */
    private final State state;

    public FormFieldCallback(FormListener<FormFieldViewModel> formFieldViewModelListener, State state) {
        this.formFieldViewModelListener = formFieldViewModelListener;
        this.state = state;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            // A null state name matches every state; otherwise a name such as "landing" matches a
            // state whose toString is "LANDING".
            if(getStateName() == null || getStateName().equalsIgnoreCase(state.toString())) {
                Map<String, String> textLabelsMap = getTextLabelsMap();
                List formFields = getFormFieldsList();
                FormFieldViewModel viewModel = new FormFieldViewModel(formFields, textLabelsMap);
                formFieldViewModelListener.viewModelChanged(viewModel);
                // Sent after viewModelChanged, so the listener already holds the model these
                // errors came from.
                formFieldViewModelListener.handleValidationErrors(viewModel.getValidationErrors());
            }
        } catch (Exception e) {
            // The listener gets neither call when building the model fails.
            Log.e(TAG, e.toString());
        }
    }
}
