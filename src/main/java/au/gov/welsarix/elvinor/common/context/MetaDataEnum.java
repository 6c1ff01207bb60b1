/*
 * Metadata keys, each tagged with the simple name of its value type as a string: "Integer",
 * "String" or "Boolean". Callers can compare this tag to decide how to read each value.
 */
package au.gov.welsarix.elvinor.common.context;

public enum  MetaDataEnum {

    SUPPORTS_MYGOV(Integer.class.getSimpleName()),

    BUILD(String.class.getSimpleName()),

    TERMS_CONDITIONS_VERSION(Integer.class.getSimpleName()),

    SERVICE_DESK_IMPL(String.class.getSimpleName()),

    TRACKER_TYPE(String.class.getSimpleName()),

    DYNATRACE_AGENT_PATH(String.class.getSimpleName()),

    GA_TRACKING_ID(String.class.getSimpleName()),

    SEND_EMAIL_ON_CRASH(Boolean.class.getSimpleName()),

    RESTART_ON_CRASH(Boolean.class.getSimpleName()),

    CREATE_HISTORY_ITEM(Boolean.class.getSimpleName());

    private String type;

    MetaDataEnum(String t){
        type = t;
    }

    /**
     * Returns the type tag given to the constant, for example "Boolean" for SEND_EMAIL_ON_CRASH.
     */
    public String getType() {
        return type;
    }

}
