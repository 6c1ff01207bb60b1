package common.app.core.feature.config.remote;

/**
 * Remotely configured app settings. Nothing fetches them here: they start empty / off (public
 * messages disabled) and are set through the setters, e.g. to point the public messages URL at
 * this machine.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private String publicMessagesUrl = "";
    private boolean publicMessagesEnabled;
    private String authClientId = "";
    private String authEndpoint = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The installed app's version name ("" where it can't be read). */
    public String getVersionName() {
        return au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils.getInstance().getAppVersion();
    }

    /** The app's package name. */
    public String getAppId() {
        return au.gov.welsarix.elvinor.common.context.DHSApplication.getInstance().getPackageName();
    }

    public String getPublicMessagesUrl() {
        return publicMessagesUrl;
    }

    public void setPublicMessagesUrl(String publicMessagesUrl) {
        this.publicMessagesUrl = publicMessagesUrl;
    }

    public boolean isPublicMessagesEnabled() {
        return publicMessagesEnabled;
    }

    public void setPublicMessagesEnabled(boolean publicMessagesEnabled) {
        this.publicMessagesEnabled = publicMessagesEnabled;
    }

    public String getAuthClientId() {
        return authClientId;
    }

    public void setAuthClientId(String authClientId) {
        this.authClientId = authClientId;
    }

    public String getAuthEndpoint() {
        return authEndpoint;
    }

    public void setAuthEndpoint(String authEndpoint) {
        this.authEndpoint = authEndpoint;
    }
}
