/*
 * Plain data holder for a card that sums up a set of employers: its title, description, action
 * text, summary action, completion flag and the EmployerModel list behind it.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings;

import au.gov.welsarix.elvinor.erdi.model.ViewAction;

import java.util.List;

public class EmployerCard {

    private String actionDescription;
    private String description;
    /**
     * No default, so this is null until set or filled.
     */
    private List<EmployerModel> employers;
    /**
     * Stored apart from the employers list; setting one never updates the other, so the flag and
     * the list can disagree.
     */
    private boolean hasEmployers;
    /**
     * The accessors follow the property name completed, while isHasEmployers keeps the full field
     * name after is.
     */
    private boolean isCompleted;
    private ViewAction summaryAction;
    private String title;

    public String getActionDescription() {
        return actionDescription;
    }

    public String getDescription() {
        return description;
    }

    public List<EmployerModel> getEmployers() {
        return employers;
    }

    /**
     * Returns the stored reference, so changes made through it reach this card.
     */
    public ViewAction getSummaryAction() {
        return summaryAction;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isHasEmployers() {
        return hasEmployers;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmployers(List<EmployerModel> employers) {
        this.employers = employers;
    }

    public void setHasEmployers(boolean hasEmployers) {
        this.hasEmployers = hasEmployers;
    }

    public void setSummaryAction(ViewAction summaryAction) {
        this.summaryAction = summaryAction;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
