/*
 * Builds a spoken summary of the children in a profile's family details and passes it to the
 * inherited speak method, returning its result. Each child contributes its name, its date of birth
 * when non-empty, and a spelled-out CRN. A null details object, or a null or empty child list, is
 * read as the no-information message instead.
 */
package au.gov.welsarix.centrelinkexpressplus.base.audible;

import android.content.res.Resources;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ChildDetail;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.FamilyDetails;

import shared.core.common.ui.accessibility.audible.BaseAudible;

import java.util.List;
import java.util.Locale;

public class MyProfileFamilyAudible extends BaseAudible {

    public MyProfileFamilyAudible() {
        super(Locale.ENGLISH);
    }

    public boolean describeFamily(FamilyDetails familyDetails) {
        Resources resources = DHSApplication.getInstance().getResources();

        StringBuffer sb = new StringBuffer();
        sb.append(resources.getString(R.string.myFamilyCamelCase) + ". ");

        if (familyDetails != null) {
            List<ChildDetail> childDetails = familyDetails.getChildren();
            if (childDetails != null && childDetails.size() > 0) {
                for (ChildDetail childDetail : childDetails) {
                    sb.append(childDetail.getName() + ". ");

                    // isEmpty is called directly on the date of birth and the CRN, so each child
                    // must supply non-null strings.
                    String dateOfBirth = childDetail.getDateOfBirth();
                    if (!dateOfBirth.isEmpty()) {
                        sb.append(resources.getString(R.string.audibleDateOfBirth, dateOfBirth) + ". ");
                    }

                    String crn = childDetail.getCrn();
                    if (!crn.isEmpty()) {
                        // Strips the "CRN: " label so only the number is spelled out; the CRN
                        // sentence is appended even when the value is empty.
                        crn = crn.replace("CRN: ", "");
                    }
                    sb.append(resources.getString(R.string.audibleCrn, spellOut(crn)) + ". ");
                }
            } else {
                sb.append(resources.getString(R.string.noInformationToDisplay) + ". ");
            }
        } else {
            sb.append(resources.getString(R.string.noInformationToDisplay) + ". ");
        }
        return speak(sb.toString(), 0);
    }
}
