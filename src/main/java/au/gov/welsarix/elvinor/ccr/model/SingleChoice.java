/*
 * One selectable option with a label, a selected flag and a ViewAction, exposed to data binding
 * through @Bindable getters.
 */
package au.gov.welsarix.elvinor.ccr.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;

import com.google.gson.annotations.SerializedName;

public class SingleChoice extends BaseObservable {

    /**
     * Ties this field to the JSON key selected, so Gson reads and writes selected rather than
     * isSelected.
     */
    @SerializedName("selected")
    private boolean isSelected;
    private String label;
    private ViewAction action;

    public SingleChoice(String label, boolean isSelected, ViewAction action) {
        this.label = label;
        this.isSelected = isSelected;
        this.action = action;
    }

    @Bindable
    public ViewAction getAction() {
        return action;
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

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Only stores the value; no change notification is raised from here.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
