package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.EditChoiceModel;

/**
 * Callback class which will send the model over to the view
 * once it has recieved the expected javascript object.
 */

public class EditChoiceCallback extends AbstractErdiCallback {

    private final AbstractErdiCallback.Listener<EditChoiceModel> modelListener;

    public EditChoiceCallback(AbstractErdiCallback.Listener<EditChoiceModel> modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * Key of the update reasons list in the script payload.
     */
    private static final String updateReasons = "updateReasons";

    private static final String TAG = EditChoiceCallback.class.getName();

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        // Each callback builds a new model from the reasons list and the text labels, then passes
        // it to the listener.
        modelListener.viewModelChanged(
                EditChoiceModel.getInstance(getDataList(updateReasons), getTextLabelsMap()));

    }


}
