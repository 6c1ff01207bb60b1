package common.app.base.binding;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Row layouts of the review-form lists (the carer review's question rows where the module's own has no binding yet). */
public final class LayoutIds {
    public static final int header = R.layout.ccr_view_form_header;
    public static final int footer = R.layout.ccr_view_form_footer;
    public static final int textInput = R.layout.rf_list_item_text_question;
    public static final int numberInput = R.layout.rf_list_item_number_question;
    public static final int currencyInput = R.layout.rf_list_item_currency_question;
    public static final int datePicker = R.layout.ccr_list_item_date_question;
    public static final int spinner = R.layout.ccr_list_item_spinner_question;
    public static final int segmentedOption = R.layout.ccr_list_item_segmented_question;
    public static final int yesNo = R.layout.rf_list_item_yes_no_question;
    public static final int label = R.layout.ccr_list_item_label;
    public static final int suggestion = R.layout.ccr_list_item_suggestion;
    public static final int clickableText = R.layout.ccr_list_item_clickable_text_question;
    public static final int textArea = R.layout.ccr_list_item_textarea_question;
    public static final int hyperlink = R.layout.ccr_list_item_hyperlink;
    public static final int cardButton = R.layout.ccr_card_button;

    private LayoutIds() {
    }
}
