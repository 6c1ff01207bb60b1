/*
 * Formats the financial year of an NLTRTask as a range, both on its own and wrapped in text taken
 * from string resources. Both getters compute from the task's year number on each call and store
 * nothing. The changeSupport field has a plain getter and setter, and
 * getPresentationModelChangeSupport passes this instance to PresentationModelMixin.Impl.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.AppResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.NLTRTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class NLTRTaskPresentationModel extends BasePresentationModel implements PresentationModelMixin {

    public PresentationModelChangeSupport changeSupport;

    
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return changeSupport;
    }

    
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport changeSupport) {
        this.changeSupport = changeSupport;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
    }
    public final NLTRTask task;

    public NLTRTaskPresentationModel(NLTRTask task) {
        this.task = task;
    }

    public String getFinancialYear() {
        int year = this.task.getFinYearNumber();
        // The range runs from the year before to the given year: a year number of 2024 yields
        // "2023 - 2024".
        return (year - 1) + " - " + year;
    }

    public String getFormattedFinancialYear() {
        // No separator is added between the pieces, so any spacing must come from the two resource
        // strings. For 2024 the result is the tasks_For text, then "2023 - 2024", then the
        // tasks_Financial_Year text.
        return getString(AppResources.StringResources.tasks_For) + getFinancialYear() + getString(AppResources.StringResources.tasks_Financial_Year);
    }
}
