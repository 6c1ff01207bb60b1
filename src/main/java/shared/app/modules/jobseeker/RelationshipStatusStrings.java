package shared.app.modules.jobseeker;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Texts of the transition-to-jobseeker relationship status screen. */
public final class RelationshipStatusStrings {
    public static final int subtext = R.string.ttj_relationship_subtext;

    private RelationshipStatusStrings() {
    }
}
