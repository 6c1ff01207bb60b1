/*
 * Builds a spoken summary of a profile's personal details and passes it to the inherited speak
 * method, returning its result. describePersonal stores the details and the application's
 * Resources in fields, then appends the strings returned by the describe helpers. Basic
 * information and relationship are always added, while benefits and study are added only when
 * their has* checks pass. The helpers read those fields, so they must run after describePersonal
 * with non-null details.
 */
package au.gov.welsarix.centrelinkexpressplus.base.audible;

import android.content.res.Resources;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.PersonalDetails;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.StudyDetail;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.TortaRenSummary;

import shared.core.common.ui.accessibility.audible.BaseAudible;

import java.util.Locale;

public class MyProfilePersonalAudible extends BaseAudible {
    public PersonalDetails personalDetails;
    public Resources resources;

    public MyProfilePersonalAudible() {
        super(Locale.ENGLISH);
    }

    public boolean describePersonal(PersonalDetails personalDetails) {
        this.personalDetails = personalDetails;
        resources = DHSApplication.getInstance().getResources();

        StringBuffer sb = new StringBuffer();
        sb.append(resources.getString(R.string.audiblePersonalDetails) + ". ");

        if (personalDetails != null) {
            sb.append(describeBasicInfo());
            sb.append(describeRelationship());

            if (hasBenefits()) {
                sb.append(describeBenefits());
            }

            if (hasStudyOptions()) {
                sb.append(describeStudy());
            }
        }

        return speak(sb.toString(), 0);
    }

    /**
     * Name, date of birth, CRN and CAN are each added only when non-empty, and each getter must
     * return non-null. The name is trimmed, and the CRN and CAN are spelled out.
     */
    public final String describeBasicInfo() {
        StringBuffer sb = new StringBuffer();

        sb.append(resources.getString(R.string.basicInformation) + ". ");

        String name = personalDetails.getName();
        if (!name.isEmpty()) {
            sb.append(name.trim() + ". ");
        }

        String dob = personalDetails.getDateOfBirth();
        if (!dob.isEmpty()) {
            sb.append(resources.getString(R.string.audibleDateOfBirth, dob));
        }

        String crn = personalDetails.getCrn();
        if (!crn.isEmpty()) {
            sb.append(resources.getString(R.string.audibleCrn, spellOut(crn)) + ". ");
        }

        String can = personalDetails.getCan();
        if (!can.isEmpty()) {
            sb.append(resources.getString(R.string.audibleCan, spellOut(can)) + ". ");
        }

        return sb.toString();
    }

    public final String describeBenefits() {
        StringBuffer sb = new StringBuffer();

        sb.append(resources.getString(R.string.currentlyReceiving) + ". ");

        for (String benefit : personalDetails.getBenefits()) {
            sb.append(benefit + ". ");
        }

        return sb.toString();
    }

    /**
     * Reads the relationship label and value with no emptiness check.
     */
    public final String describeRelationship() {
        StringBuffer sb = new StringBuffer();

        sb.append(resources.getString(R.string.relationship) + ". ");
        sb.append(personalDetails.getRelationship() + ". ");

        return sb.toString();
    }

    /**
     * Reached only after hasStudyOptions has passed, so the summary is non-null here. The
     * pending-updates warning is read first when present, followed by each study detail's
     * description.
     */
    public final String describeStudy() {
        StringBuffer sb = new StringBuffer();

        sb.append(resources.getString(R.string.tortaRen) + ". ");

        TortaRenSummary tortaRenSummary = personalDetails.getTortaRenSummary();
        String pendingUpdatesWarning = tortaRenSummary.getPendingUpdatesWarning();
        if (!TextUtils.isEmpty(pendingUpdatesWarning)) {
            sb.append(pendingUpdatesWarning + ". ");
        }

        for (StudyDetail studyDetail : tortaRenSummary.getTortaRen()) {
            sb.append(studyDetail.getDescription() + ". ");
        }

        return sb.toString();
    }

    /**
     * Gates on the summary's options list being non-empty, not on the study details that
     * describeStudy reads.
     */
    public final boolean hasStudyOptions() {
        TortaRenSummary tortaRenSummary = personalDetails.getTortaRenSummary();
        return tortaRenSummary != null && !tortaRenSummary.getOptions().isEmpty();
    }

    public final boolean hasBenefits() {
        return (personalDetails.getBenefits() != null) && (!personalDetails.getBenefits().isEmpty());
    }
}
