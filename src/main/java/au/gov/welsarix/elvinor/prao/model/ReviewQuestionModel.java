package au.gov.welsarix.elvinor.prao.model;

import java.util.List;

/**
 * One section of the PRAO review screen, named, made of question groups.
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
