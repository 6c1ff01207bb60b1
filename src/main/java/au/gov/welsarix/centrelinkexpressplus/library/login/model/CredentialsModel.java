package au.gov.welsarix.centrelinkexpressplus.library.login.model;

import java.util.Map;

/**
 * The customer's answers to their secret questions (question -> answer).
 */
public class CredentialsModel {
    private final Map<String, String> answers;

    public CredentialsModel(Map<String, String> answers) {
        this.answers = answers;
    }

    public Map<String, String> getAnswers() {
        return answers;
    }
}
