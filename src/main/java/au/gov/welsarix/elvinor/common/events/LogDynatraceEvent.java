/*
 * Describes an analytics event as a name and a JSON description. Callers name the event with a
 * constant of the nested enum or with a plain string. If no description is supplied, the
 * constructor builds one holding the date, the platform, the app version, the version name, the
 * app id and the event name. getDescriptionWithCRN writes a CRN into that same object before
 * serialising it, so the CRN is still present on every later call.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import common.app.core.feature.config.remote.AppConfig;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import app.base.shared.device.platform.version.SdkVersion;

import java.util.Date;

import org.json.JSONObject;

public class LogDynatraceEvent extends Event {

    public static final String TAG = "LogEvent";

    /**
     * The event name is taken from each constant's name(), so renaming a constant changes the name
     * that gets logged.
     */
    public enum DynatraceEventEnum {
        FIE_MNU,
        FIE_UPD,
        FIE_MYP,
        FIE_TSK,
        PCH_MNU,
        PCH_UPD,
        PCH_MYP,
        REI_MNU,
        REI_TSK,
        REI_UPD,
        REI_UPD_E,
        TIMESHEET_MNU,
        SOS_TSK,
        SOS_UPD,
        ERDI_TSK,
        ERDI_DLS,
        RAI_TSK,
        RAI_DLS,
        CCC_TSK,
        INM_MNU,
        ANB_MNU,
        ANB_TSK,
        ADV_MNU,
        MYO_MNU,
        CCD_MNU,
        CCC_MNU,
        STM_MNU,
        NLTR_MNU,
        NLTR_TSK,
        IMM_TSK,
        IMM_UPD,
        DLS_TSK,
        CCM_MNU,
        CCM_TSK,
        DED_MNU,
        CSD_MNU,
        UNK_MNU,
        HA_MNU,
        CEN_MNU,
        CTA_MNU,
        ACT_MNU

    }

    public JSONObject description;
    public final String eventName;

    public LogDynatraceEvent(DynatraceEventEnum eventEnum)  {
        this(eventEnum, null);
    }

    public LogDynatraceEvent(DynatraceEventEnum eventEnum, JSONObject description){
        this(eventEnum.name(), description);
    }

    public LogDynatraceEvent(String eventName, JSONObject description) {
        this.eventName = eventName;
        // If one of the put calls fails, the error is logged but the partly filled object is still
        // kept, which leaves any later keys out.
        if(description == null){
            SdkVersion sdkVer = SdkVersion.getInstance();
            AppConfig appConfig = AppConfig.getInstance();
            JSONObject descriptionJSONObj = new JSONObject();
            try {
                descriptionJSONObj.put("Date", DateFormats.dateTime.format(new Date()));
                descriptionJSONObj.put("OS", "Android");
                descriptionJSONObj.put("AppVersion", sdkVer.getVersion());
                descriptionJSONObj.put("AppVersionName", appConfig.getVersionName());
                descriptionJSONObj.put("AppID", appConfig.getAppId());
                descriptionJSONObj.put("Function", eventName); // Function Name
            } catch (Exception ex) {
                Logger.tag(TAG).error(ex, "LogDynatraceEvent: Failed to set the required fields.");
            }
            this.description = descriptionJSONObj;
        }else{
            this.description = description;
        }
    }

    public String getEventName() {
        // eventName can be null only through the String constructor, and in that case an empty
        // string is returned.
        return eventName != null ? eventName : "";
    }

    public String getDescription(){
        return description != null ? description.toString() : "";
    }

    public String getDescriptionWithCRN(String crn){
        if(description != null){
            try {
                // This changes description in place, including an object the caller passed in.
                // With a null crn, org.json's put removes an existing CRN entry instead.
                description.put("CRN", crn);
            } catch (Exception e) {
                Logger.tag(TAG).error(e, "getDescriptionWithCRN: Failed to set CRN");
            }
        }
        return getDescription();
    }

}
