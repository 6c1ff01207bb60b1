/*
 * Builds a FormFieldViewModel from the "textLabels" map and the "formFields" list, and passes it
 * to a form listener when the payload's state name matches the state given at construction.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;

import java.util.List;
import java.util.Map;

@Keep
public class FormFieldsCallback extends AbstractErdiCallback
{
    private static final String TAG = FormFieldsCallback.class.getSimpleName();
    private final au.gov.welsarix.elvinor.reviewforms.FormListener<BaseViewModel> formFieldViewModelListener;
    /**
     * Caller-chosen state name; this instance reacts only to payloads carrying it, compared
     * without regard to case.
     */
    private final String state;

    public FormFieldsCallback(au.gov.welsarix.elvinor.reviewforms.FormListener<BaseViewModel> formFieldViewModelListener,
                              String state) {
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
            // Unlike some sibling callbacks, a missing state name is rejected here.
            if (getStateName() != null && getStateName().equalsIgnoreCase(state)) {
                // Either value may be null if its key is absent or has the wrong type. Both are
                // passed to FormFieldViewModel as they are.
                Map<String, String> textLabels = getTextLabelsMap();
                List<?> formFields = getFormFieldsList();
                formFieldViewModelListener.viewModelChanged(new FormFieldViewModel(formFields,
                        textLabels));
            }
        } catch (Exception e) {
            // Exceptions from the lookups, the model or the listener are logged, not rethrown.
            Log.e(TAG, e.toString());
        }
    }
}
