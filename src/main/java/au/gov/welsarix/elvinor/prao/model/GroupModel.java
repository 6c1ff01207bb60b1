package au.gov.welsarix.elvinor.prao.model;

import java.util.List;

/**
 * One group of answered questions on the PRAO review screen.
 */
public class GroupModel {

    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }
}
