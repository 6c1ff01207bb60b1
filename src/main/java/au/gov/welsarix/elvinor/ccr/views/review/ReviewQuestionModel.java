package au.gov.welsarix.elvinor.ccr.views.review;

import java.util.List;

/**
 * One review section as the script sends it (filled by Gson): its name and its groups of answered
 * questions.
 */
public class ReviewQuestionModel {

    private String sectionName;
    private List<GroupModel> groups;

    public String getSectionName() {
        return sectionName;
    }

    public List<GroupModel> getGroups() {
        return groups;
    }
}
