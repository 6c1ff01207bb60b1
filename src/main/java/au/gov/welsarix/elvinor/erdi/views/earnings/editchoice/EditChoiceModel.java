/*
 * Holds the update reasons and a text-label map for the edit-choice screen, built from loosely
 * typed data by getInstance. The reason list is observable, so bound lists watching it see
 * changes. EditChoiceView keeps one instance and later copies only selection flags into it.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.editchoice;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import android.util.Log;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;

import java.util.List;
import java.util.Map;

public class EditChoiceModel extends BaseObservable implements AbstractErdiCallback.ViewModel {

    private static final String TAG = EditChoiceModel.class.getSimpleName();

    private ObservableArrayList<UpdateReasonModel> updateReasons = new ObservableArrayList<>();
    private Map<String, String> textLabels;

    public static EditChoiceModel getInstance(List<?> updateReasons, Map<String, String> textLabels) {

        EditChoiceModel model = new EditChoiceModel();

        model.setTextLabels(textLabels);

        // A null or empty list leaves the reasons empty; a model is still returned, never null.
        if (updateReasons != null && updateReasons.size() > 0) {

            for (Object ob : updateReasons) {
                try {
                    // Each element is cast to a raw Map. An element that is not a map, or that
                    // fails to convert, is logged at debug level and skipped, so the list can be
                    // shorter than the input; e.g. three inputs with one bad one give two reasons.
                    model.updateReasons.add(UpdateReasonModel.getInstance((Map) ob));
                } catch (Exception e) {
                    Log.d(TAG, "getInstance: ", e);
                }
            }
        }

        return model;

    }

    /**
     * Replaces the list reference, so observers attached to the old list do not see changes made
     * to the new one.
     */
    public void setUpdateReasons(ObservableArrayList<UpdateReasonModel> updateReasons) {
        this.updateReasons = updateReasons;
    }

    public ObservableArrayList<UpdateReasonModel> getUpdateReasons() {
        return updateReasons;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
