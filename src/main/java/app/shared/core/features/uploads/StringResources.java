package app.shared.core.features.uploads;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the upload documents screens. */
public final class StringResources {
    public static final int error_hyper_link = R.string.error_hyper_link;
    public static final int edit_hyper_link = R.string.edit_hyper_link;
    public static final int toolong_doc_id_invalid_code_error = R.string.toolong_doc_id_invalid_code_error;
    public static final int toolong_doc_id_invalid_tittle_error = R.string.toolong_doc_id_invalid_tittle_error;
    public static final int scanner_unavailable_title = R.string.scanner_unavailable_title;
    public static final int scanner_unavailable_message = R.string.scanner_unavailable_message;
    public static final int noPdfAppTitle = R.string.upload_no_pdf_app_title;
    public static final int noPdfAppMessage = R.string.upload_no_pdf_app_message;
    public static final int unsupportedImageTitle = R.string.upload_unsupported_image_title;
    public static final int unsupportedImageMessage = R.string.upload_unsupported_image_message;
    public static final int cameraPermissionDenied = R.string.upload_camera_permission_denied;
    public static final int cameraPermissionRationale = R.string.upload_camera_permission_rationale;
    public static final int attachmentTooLargeTitle = R.string.upload_attachment_too_large_title;
    public static final int attachmentTooLargeMessage = R.string.upload_attachment_too_large_message;
    public static final int uploadLimitTitle = R.string.upload_limit_title;
    public static final int uploadLimitMessage = R.string.upload_limit_message;

    public static final int formSearchTitle = R.string.upload_form_search_title;
    public static final int hintSearchText = R.string.upload_form_search_hint;
    public static final int infoText = R.string.upload_form_search_info;

    private StringResources() {
    }
}
