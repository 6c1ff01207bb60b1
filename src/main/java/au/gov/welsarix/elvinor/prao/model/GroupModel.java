package au.gov.welsarix.elvinor.prao.model;

import au.gov.welsarix.elvinor.ccr.model.Banner;

import java.util.List;

/**
 * One group of answered questions on the PRAO review screen, with its name and banner.
 */
public class GroupModel {

    private String groupName;

    private Banner banner;

    private List<Question> questions;

    public String getGroupName() {
        return groupName;
    }

    public Banner getBanner() {
        return banner;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
