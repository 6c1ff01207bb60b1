package au.gov.welsarix.elvinor.erdi.views.earnings.editchoice;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.erdi.model.ViewAction;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

/**
 * One reason offered on the edit-choice screen: its label, secondary description, whether it is
 * the chosen one, and the action a tap sends to the script.
 */
public class UpdateReasonModel extends BaseObservable {

    private String label;
    private String description;
    private boolean selected;
    private ViewAction action;

    public static UpdateReasonModel getInstance(Map<String, ?> data) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(data), UpdateReasonModel.class);
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    public ViewAction getAction() {
        return action;
    }
}
