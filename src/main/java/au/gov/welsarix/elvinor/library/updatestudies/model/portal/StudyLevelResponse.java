package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import au.gov.welsarix.elvinor.library.updatestudies.model.StudyLevel;

import java.util.List;

/**
 * A response to a study level service query.
 */
public class StudyLevelResponse {
    @com.google.gson.annotations.SerializedName("DATA")
    private List<StudyLevel> studyLevels;

    /**
     * studyLevels is never assigned here, so it stays null unless deserialisation sets it.
     */
    public List<StudyLevel> getStudyLevels() {
        return studyLevels;
    }
}
