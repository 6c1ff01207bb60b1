/*
 * One selectable option: a label, a selected flag and the ViewAction it carries, exposed to data
 * binding through @Bindable getters.
 */
package au.gov.welsarix.elvinor.prao.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.ViewAction;

import com.google.gson.annotations.SerializedName;

public class SingleChoice extends BaseObservable {
    private String label;

    /**
     * Gson reads and writes this flag under the key "selected", so a payload that uses
     * "isSelected" would not set it.
     */
    @SerializedName("selected")
    private boolean isSelected;
    private ViewAction action;

    /**
     * This is the only constructor, so code that builds options directly must supply all three
     * values.
     */
    public SingleChoice(String label, boolean isSelected, ViewAction action) {
        this.label = label;
        this.isSelected = isSelected;
        this.action = action;
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    @Bindable
    public ViewAction getAction() {
        return action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setAction(ViewAction action) {
        this.action = action;
    }
}
