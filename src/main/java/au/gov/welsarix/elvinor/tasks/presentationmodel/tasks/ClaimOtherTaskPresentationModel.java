/*
 * Turns a ClaimOtherTask into display values once, at construction: the benefit type, the
 * description with line-break tags replaced, and a resolved text colour.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimOtherTask;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class ClaimOtherTaskPresentationModel extends BasePresentationModel {

	private String benefitType;
	private String description;
	private int textColor;

    public ClaimOtherTaskPresentationModel (ClaimOtherTask task) {
		benefitType = task.getBenefitType();
		description = task.getDescriptionText();
        // TextUtils.isEmpty is true for both null and "", so neither reaches replaceAll. Only the
        // exact lowercase "<br>" matches; for example "a<br>b" becomes "a\n\nb".
        if (!TextUtils.isEmpty(description)) {
            // HTML line breaks are shown as paragraph breaks
            description = description.replaceAll("<br>", "\n\n");
        }

        // The colour is looked up once, so getContext must already be usable while this
        // constructor runs.
        textColor = getContext().getResources().getColor(resolveTextColorResource(task));
	}

    /**
     * Returns white for every task; the task argument is not read.
     */
    private int resolveTextColorResource(ClaimOtherTask task) {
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
