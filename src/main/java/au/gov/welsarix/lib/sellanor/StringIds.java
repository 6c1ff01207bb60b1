package au.gov.welsarix.lib.sellanor;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String ids of the child care add-child screens.
 */
public final class StringIds {
    public static final int introduction_paragraph_1 = R.string.introduction_paragraph_1;
    public static final int adult_supervision_message_box = R.string.adult_supervision_message_box;
    public static final int detailsParagraph1 = R.string.medicare_details_paragraph_1;
    public static final int detailsParagraph2 = R.string.medicare_details_paragraph_2;
    public static final int addChildOptional = R.string.medicare_details_optional;
    public static final int contextualHelp = R.string.medicare_details_help;
    public static final int contextualHelpTitle = R.string.medicare_details_help_title;
    public static final int dialogButtonLabel = R.string.ok;

    private StringIds() {
    }
}
