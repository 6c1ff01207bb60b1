package au.gov.welsarix.centrelinkexpressplus.library.login.model;

import java.util.ArrayList;

import au.gov.welsarix.centrelinkexpressplus.library.login.requests.ResultEnum;

/**
 * The answer to the secret questions: CORRECT, or INCORRECT with a new set of questions, or why it failed.
 */
public class LoginResult {
    private final ResultEnum status;
    private final ArrayList<String> secretQuestions;
    private final String message;

    public LoginResult(ResultEnum status, ArrayList<String> secretQuestions, String message) {
        this.status = status;
        this.secretQuestions = secretQuestions;
        this.message = message;
    }

    public ResultEnum getStatus() {
        return status;
    }

    public ArrayList<String> getSecretQuestions() {
        return secretQuestions;
    }

    public String getMessage() {
        return message;
    }
}
