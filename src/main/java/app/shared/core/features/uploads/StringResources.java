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

    private StringResources() {
    }
}
