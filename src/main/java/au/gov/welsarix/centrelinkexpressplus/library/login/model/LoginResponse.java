package au.gov.welsarix.centrelinkexpressplus.library.login.model;

/**
 * The answer to a PIN logon: a session token when the PIN was accepted, else the message to show.
 */
public class LoginResponse {
    private final String token;
    private final String message;

    public LoginResponse(String token, String message) {
        this.token = token;
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
