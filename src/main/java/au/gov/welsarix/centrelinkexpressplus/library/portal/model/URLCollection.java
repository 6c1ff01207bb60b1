package au.gov.welsarix.centrelinkexpressplus.library.portal.model;

import app.shared.feature.base.config.environment.EnvironmentConfig;

import java.io.Serializable;

/**
 * Class which represents a collection of URLs required by the Portal API service.
 * 
 */
public class URLCollection implements Serializable {

    private String menuUrl;

    /**
     * Gets the Base URL.
     * 
     * @return The Base URL.
     */
    public final String getBaseUrl() {
        // The base URL is read from the environment config on every call and never stored, so
        // every derived URL follows the current environment. menuUrl is the only stored value.
        return EnvironmentConfig.Companion.getInstance().getBaseUrl();
    }

    /**
     * Gets the Online Letters URL.
     * 
     * @return The Online Letters URL.
     */
    public String getOnlineLettersUrl() {
        return String.format("%1$s/wps/PA_menu/ViewOnlineLetter/all", getBaseUrl());
    }

    /**
     * Gets the Menu URL.
     * 
     * @return The Menu URL.
     */
    public String getMenuUrl() {
        return menuUrl;
    }

    /**
     * Gets the Contact Channel URL.
     * 
     * @return The Contact Channel URL.
     */
    public String getContactChannelUrl() {
        // Only %1$s is substituted. The "$" in "$format" is literal because no "%" precedes it,
        // and a literal "%" added here would need to be written "%%".
        return String.format("%1$s/sap/opu/odata/sap/ZGEN_CONTACT_CHANNEL_GET_SRV;v=1/RequestSet(Appl='CCH',Channel='mob',GSK='AndroidGSK')?$format=json",
                getBaseUrl());
    }

    /**
     * Gets the Contact Channel Update URL.
     * 
     * @return The Contact Channel Update URL.
     */
    public String getContactChannelUpdateUrl() {
        return String.format("%1$s/sap/opu/odata/sap/ZGEN_CONTACT_CHANNEL_UPDATE_SRV;v=1/RequestSet", getBaseUrl());
    }

    /**
     * Sets the Menu URL.
     * 
     * @param menuUrl The Menu URL to set.
     */
    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

}
