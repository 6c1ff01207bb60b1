package app.shared.features.lib.ppe;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The PPE module's layouts as its binder mapper names them.
 */
public final class PpeLayoutIds {
    public static final int ACTIVITY_PARTNER_PERMITTED_ENQUIRY = R.layout.activity_partner_permitted_enquiry;
    public static final int PPE_BODY_TEXT_MARKDOWN = R.layout.ppe_body_text_markdown;
    public static final int PPE_BEFORE_YOU_BEGIN = R.layout.ppe_fragment_before_you_begin;
    public static final int PPE_RECEIPT = R.layout.ppe_fragment_receipt;
    public static final int PPE_UNABLE_TO_UPDATE = R.layout.fragment_unable_to_update;
    public static final int PPE_MESSAGE_BOX = R.layout.ppe_markdown_text_message_box;

    private PpeLayoutIds() {
    }
}
