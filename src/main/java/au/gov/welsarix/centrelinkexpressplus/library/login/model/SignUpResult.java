package au.gov.welsarix.centrelinkexpressplus.library.login.model;

import java.util.ArrayList;

import au.gov.welsarix.centrelinkexpressplus.library.login.requests.ResultEnum;

/**
 * The answer to a sign-up: CORRECT with the secret questions the customer must answer next, or why it failed.
 */
public class SignUpResult {
    private final ResultEnum status;
    private final ArrayList<String> secretQuestions;
    private final String message;

    public SignUpResult(ResultEnum status, ArrayList<String> secretQuestions, String message) {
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
