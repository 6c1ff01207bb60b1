package au.gov.welsarix.elvinor.ccr.views.review;

import au.gov.welsarix.elvinor.ccr.model.Banner;
import au.gov.welsarix.elvinor.ccr.model.Question;

import java.util.List;

/**
 * A group of answered questions in a review section (filled by Gson), with an optional banner.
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
