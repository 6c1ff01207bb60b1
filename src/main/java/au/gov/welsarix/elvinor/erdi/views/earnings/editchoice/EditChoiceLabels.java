/*
 * Turns a map of label strings into a bindable object by round-tripping the map through JSON with
 * the shared Gson instance. A key that matches a field name fills that field.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.editchoice;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

public class EditChoiceLabels extends BaseObservable implements AbstractErdiCallback.ViewModel {

    private String description;

    /**
     * Returns null for a null or empty map rather than an object with empty fields, so callers
     * must handle a missing labels object.
     */
    public static EditChoiceLabels getInstance(Map<String, String> labels) {
        EditChoiceLabels ecl = null;
        if (labels != null && !labels.isEmpty()) {
            final Gson gson = CustomV8Gson.getGson();
            String s = gson.toJson(labels);
            ecl = gson.fromJson(s, EditChoiceLabels.class);
        }
        return ecl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
