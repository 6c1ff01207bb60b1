package au.gov.welsarix.elvinor.uploaddocuments;

/**
 * Binding ids of the upload documents screens, numbered as the module's binding id table lists
 * the properties (receiptStateIconColor 89, receiptStateString 90); the next button is the primary button
 * (84), the option list the list options (62).
 */
public class BR {
    public static final int _all = 0;
    public static final int F_RECEIPT_STATE_ICON_COLOR = 89;
    public static final int F_RECEIPT_STATE_STRING = 90;
    public static final int F_NEXT_BUTTON = 84;
    public static final int F_LIST_VIEW_ITEM = 62;
}
