/*
 * Holds a claim task's display strings, copied from the task once at construction, so later
 * changes to the task are not seen.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimCcmTask;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class ClaimCcmTaskPresentationModel extends BasePresentationModel {

    private String description;
    private String benefitType;

    public ClaimCcmTaskPresentationModel(ClaimCcmTask task) {
        // Appends a fixed suffix, so benefit type X becomes "X Claim", and a null value would give
        // "null Claim".
        benefitType = task.getBenefitType() + " Claim";

        description = task.getFormattedDescription();
    }

    public String getBenefitType() {
        return benefitType;
    }

    public String getDescription() {
        return description;
    }
}
