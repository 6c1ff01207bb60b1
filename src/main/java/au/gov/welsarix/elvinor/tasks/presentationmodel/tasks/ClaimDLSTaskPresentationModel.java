/*
 * Prepares a DLS claim task for display by computing the benefit name, a description with line
 * breaks and a text colour once in the constructor.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimDLSTask;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class ClaimDLSTaskPresentationModel extends BasePresentationModel {

    private String description;
    private String benefitType;
    private int textColor;

    public ClaimDLSTaskPresentationModel(ClaimDLSTask task) {
        benefitType = task.getBenefitName();

        description = task.getDescription();
        // Skips null or empty descriptions, since calling replaceAll on null would throw.
        if (!TextUtils.isEmpty(description)) {
            // Each literal <br> becomes two newlines, so "A<br>B" shows A, an empty line, then B,
            // and variants such as <br/> are left as they are.
            description = description.replaceAll("<br>", "\n\n");
        }

        // A context must already be available here, because the colour is resolved during
        // construction.
        textColor = getContext().getResources().getColor(getTextColorId(task));
    }

    /**
     * Gives the platform white colour resource for any task.
     */
    private int getTextColorId(final ClaimDLSTask task) {
        return android.R.color.white;

    }

    public String getBenefitType() {
        return benefitType;
    }

    public String getDescription() {
        return description;
    }

    public int getTextColor() {
        return textColor;
    }

}
