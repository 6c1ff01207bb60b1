/*
 * Builds a FormFieldViewModel from the form fields list and text labels of each viewData delivery
 * and hands it to a form listener. Unlike the other state-filtered callbacks, it requires a state
 * name. An update with no state name is dropped, as is one whose state name differs from the
 * configured state, ignoring case.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel;
import au.gov.welsarix.elvinor.ccr.model.State;

import java.util.List;
import java.util.Map;

public class FormFieldsCallback extends AbstractCcrCallback {

    private static final String TAG = FormFieldsCallback.class.getSimpleName();
    private final FormListener<ViewModel> formFieldViewModelListener;
    private final State state;

    public FormFieldsCallback(FormListener<ViewModel> formFieldViewModelListener, State state) {
        this.formFieldViewModelListener = formFieldViewModelListener;
        this.state = state;
    }

    @Override
    public void handleCallback() {
        // Exceptions while reading the payload or building the model are logged by message only
        // and not rethrown.
        try {
            if (getStateName() == null || (getStateName() != null && !getStateName().equalsIgnoreCase(state.toString()))) {
                return;
            }

            Map<String, String> textLabelsMap = this.getTextLabelsMap();
            List<?> rawFields = this.getFormFieldsList();

            FormFieldViewModel vm = new FormFieldViewModel(rawFields, textLabelsMap);

            formFieldViewModelListener.viewModelChanged(vm);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
