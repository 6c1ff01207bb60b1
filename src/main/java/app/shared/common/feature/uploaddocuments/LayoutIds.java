package app.shared.common.feature.uploaddocuments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the upload documents screens. */
public final class LayoutIds {
    public static final int documentselection = R.layout.upload_document_selection;

    private LayoutIds() {
    }
}
