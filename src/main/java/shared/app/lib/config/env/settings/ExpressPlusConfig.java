package shared.app.lib.config.env.settings;

import app.shared.feature.base.config.environment.EnvironmentConfig;

/**
 * Addresses of the portal and its sign-in. Until set, the portal is the backend at the base-URL
 * setting (EnvironmentConfig), with its sign-in under /mygov/ and its token login under /sso/login.
 */
public class ExpressPlusConfig {

    public static final ExpressPlusConfig instance = new ExpressPlusConfig();

    private String portalUrl = "";
    private String portalLoginUrl = "";
    private String authUrl = "";
    private String authClientId = "";
    private String authRedirectUrl = "";

    public String getPortalUrl() {
        return portalUrl.isEmpty() ? EnvironmentConfig.getInstance().getBaseUrl() : portalUrl;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public String getPortalLoginUrl() {
        return portalLoginUrl.isEmpty() ? getPortalUrl() + "/sso/login?token=" : portalLoginUrl;
    }

    public void setPortalLoginUrl(String portalLoginUrl) {
        this.portalLoginUrl = portalLoginUrl;
    }

    public String getAuthUrl() {
        return authUrl.isEmpty() ? getPortalUrl() + "/mygov/" : authUrl;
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
