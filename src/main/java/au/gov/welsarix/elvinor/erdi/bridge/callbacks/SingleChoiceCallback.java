/*
 * Builds a SingleChoiceViewModel from the viewData map and passes it to a form listener when the
 * state name is missing or matches the state given at construction.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.SingleChoiceViewModel;

public class SingleChoiceCallback extends AbstractErdiCallback
{
    private static final String TAG = SingleChoiceCallback.class.getSimpleName();
    private final au.gov.welsarix.elvinor.reviewforms.FormListener<BaseViewModel> listener;
    /**
     * Caller-chosen state name compared without regard to case against each payload's stateName.
     */
    private final String state;

    public SingleChoiceCallback(au.gov.welsarix.elvinor.reviewforms.FormListener<BaseViewModel> listener,
                                String state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            // Unlike FormFieldsCallback, a payload without a state name is still accepted.
            if (getStateName() == null || getStateName().equalsIgnoreCase(state)) {
                SingleChoiceViewModel viewModel = SingleChoiceViewModel.getInstance(getMap());
                listener.viewModelChanged(viewModel);
            }
        } catch (Exception e) {
            // Errors from building the model or from the listener are logged and swallowed.
            Log.e(TAG, e.toString());
        }
    }
}
