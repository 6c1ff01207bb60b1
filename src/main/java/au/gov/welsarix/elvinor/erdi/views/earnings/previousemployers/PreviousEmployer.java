package au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.erdi.model.ViewAction;

/**
 * One employer the customer had before, offered to be taken back: its label, whether it is the
 * chosen one, and the action a tap sends to the script.
 */
public class PreviousEmployer extends BaseObservable {

    private String label;
    private Boolean selected;
    private ViewAction action;

    public static PreviousEmployer getInstance(String label, Boolean selected, ViewAction action) {
        PreviousEmployer previousEmployer = new PreviousEmployer();
        previousEmployer.label = label;
        previousEmployer.selected = selected;
        previousEmployer.action = action;
        return previousEmployer;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    public ViewAction getAction() {
        return action;
    }
}
