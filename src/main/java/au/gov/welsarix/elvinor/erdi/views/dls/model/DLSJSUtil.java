/*
 * Holds the string keys for reading card data that the script side produces, plus a holder type
 * for the raw card list. The keys fall into three groups: card layout keys, text label keys and
 * fields of the nested document record. JalraNoDataModel reads each card by looking these keys up
 * in nested maps.
 */
package au.gov.welsarix.elvinor.erdi.views.dls.model;

import java.util.List;
import java.util.Map;

/**
 * Key names shared with the script-side card data. Each constant must equal the key the script
 * produces, or the matching lookup in JalraNoDataModel returns null.
 */
public class DLSJSUtil {
    /**
     * Key of the nested status map in a card; JalraNoDataModel reads the status text and the
     * status icon from inside it.
     */
    public static final String CARD_STATUS = "status";
    public static final String CARD_UPLOAD = "upload";
    public static final String TEXT_CARD_STATUS_KEY = "text";
    public static final String TEXT_DAYS_LEFT_KEY = "daysLeft";
    /**
     * Looked up inside both the status and the upload maps; a missing entry yields a null icon
     * rather than an error.
     */
    public static final String CARD_ICON = "icon";
    public static final String ICON_CLASSNAME_KEY = "className";
    public static final String ICON_SIZE_KEY = "size";
    public static final String SUBMIT_BUTTON = "submit";
    public static final String ICON_FONT_KEY = "fontIcon";
    /**
     * Its value is passed to the icon builder's background setter.
     */
    public static final String ICON_TEXT_COLOR_KEY = "textColor";
    public static final String BUTTONS = "buttons";
    public static final String TEXT_DUE_DATE_VALUE_KEY = "dueDateValue";
    public static final String TEXT_DUE_DATE_LABEL_KEY = "dueDateLabel";
    public static final String TEXT_TO_ACTION_KEY = "daysLeftAction";

    //Text Label
    public static final String TEXT_INFO_MESSAGE_KEY = "infoMessage";
    public static final String TEXT_YOUR_EARNINGS_KEY = "yourEarnings";
    public static final String TEXT_PARTNER_EARNINGS_KEY = "partnerEarnings";
    public static final String TEXT_DATE_CEASED_LABEL_KEY = "dateEmploymentEnded";
    public static final String TEXT_SUBMIT_BUTTON_KEY = "submitButton";
    public static final String TEXT_EMPLOYMENT_SEPARATION_CERT = "separationCertificate";
    public static final String TEXT_UPLOAD_INSTRUCTION_KEY = "uploadInstruction";
    public static final String CARD_ICON_VISIBILITY = "visible";
    public static final String CARD_UPLOAD_ICON = "uploadIcon";

    //JS injection fields.
    public static final String RFC_DOC = "rfcDocument";
    /**
     * Read, like the UUID, ABN, ceased date, pass flag and employer name keys, from inside the
     * nested map stored under RFC_DOC rather than from the card map itself.
     */
    public static final String RFC_DOC_TASK_GUID = "taskGuid";
    public static final String RFC_DOC_ITEM_KEY = "itemKey";
    public static final String RFC_UUID = "uuid";
    public static final String RFC_DOC_ABN = "employerAbn";
    public static final String RFC_DOC_DATE_CEASED = "dateEmploymentCeased";
    public static final String RFC_DOC_STATUS_PASS = "docStatusPass";
    /**
     * This key and the next two are read from the card map itself, not from the nested document
     * map.
     */
    public static final String RFC_DATE_VALUE = "dateValue";
    public static final String RFC_DATE_DESCRIPTION = "dateDescription";
    public static final String RFC_DOC_NAME = "documentName";
    public static final String RFC_DOC_EMP_NAME = "employerName";
    public static final String CARD_ACTION = "action";

    public static class DLSJSCardDataHolder {
        /**
         * Each list element is one card: a map from key to value, read with the constants above.
         */
        public List<Map<String, Map<String, ? extends Object>>> data;
    }
}
