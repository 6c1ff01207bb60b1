/*
 * Holds one option of a single-choice list: its label, description, action and whether it is
 * selected. Its getters are @Bindable for data binding, while its setters only assign fields and
 * raise no change notification.
 */
package au.gov.welsarix.elvinor.reviewforms.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;

import com.google.gson.annotations.SerializedName;

public class SingleChoice extends BaseObservable {

    private ViewAction action;
    private String description;
    private String label;
    /**
     * Reads and writes the JSON key "selected" instead of the field name isSelected.
     */
    @SerializedName("selected")
    private boolean isSelected;

    @Bindable
    public ViewAction getAction() {
        return action;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setAction(ViewAction action) {
        this.action = action;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
