package au.gov.welsarix.elvinor.prao.model;

import java.util.List;

/**
 * One section of the PRAO review screen, made of question groups.
 */
public class ReviewQuestionModel {

    private List<GroupModel> groups;

    public List<GroupModel> getGroups() {
        return groups;
    }
}
