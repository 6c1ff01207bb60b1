package app.shared.common.feature.uploaddocuments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the upload documents screens. */
public final class LayoutIds {
    public static final int documentselection = R.layout.upload_document_selection;
    public static final int declaration = R.layout.upload_fragment_declaration;
    public static final int uploadFailure = R.layout.upload_failure;
    public static final int receipt = R.layout.upload_receipt;
    public static final int otherDocument = R.layout.upload_fragment_other_document;
    public static final int categoryLayout = R.layout.upload_fragment_category;
    public static final int scanCode = R.layout.upload_fragment_scan_code;
    public static final int uploadHistory = R.layout.upload_history;
    public static final int submitDocument = R.layout.upload_fragment_submission;
    public static final int attachmentsLayout = R.layout.upload_fragment_attachments;
    public static final int centrelinkformsearch = R.layout.upload_form_search;
    public static final int editImage = R.layout.upload_fragment_edit_image;
    public static final int upload_dialog_form_code_title = R.layout.upload_dialog_form_code_title;

    private LayoutIds() {
    }
}
