package shared.app.lib.config.env.settings;

/**
 * Addresses of the portal and its sign-in. They start empty and are set for the machine the app
 * talks to.
 */
public class ExpressPlusConfig {

    public static final ExpressPlusConfig instance = new ExpressPlusConfig();

    private String portalUrl = "";
    private String portalLoginUrl = "";
    private String authUrl = "";
    private String authClientId = "";
    private String authRedirectUrl = "";

    public String getPortalUrl() {
        return portalUrl;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public String getPortalLoginUrl() {
        return portalLoginUrl;
    }

    public void setPortalLoginUrl(String portalLoginUrl) {
        this.portalLoginUrl = portalLoginUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getAuthClientId() {
        return authClientId;
    }

    public void setAuthClientId(String authClientId) {
        this.authClientId = authClientId;
    }

    public String getAuthRedirectUrl() {
        return authRedirectUrl;
    }

    public void setAuthRedirectUrl(String authRedirectUrl) {
        this.authRedirectUrl = authRedirectUrl;
    }
}
