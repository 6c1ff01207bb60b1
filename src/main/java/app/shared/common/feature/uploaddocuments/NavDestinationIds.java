package app.shared.common.feature.uploaddocuments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the upload documents screens. */
public final class NavDestinationIds {
    public static final int documentselection_recyclerview = R.id.documentselection_recyclerview;
    public static final int uploadHistoryList = R.id.uploadHistoryList;
    public static final int attachmentsRecycler = R.id.attachmentsRecycler;
    public static final int previewDestination = R.id.upload_preview_destination;
    public static final int search_edittext = R.id.search_edittext;
    public static final int cancel_search_image = R.id.cancel_search_image;
    public static final int rv_elvinor_forms = R.id.rv_elvinor_forms;
    public static final int explanation_layout = R.id.explanation_layout;
    public static final int empty_result_layout = R.id.empty_result_layout;
    public static final int info_message_layout = R.id.info_message_layout;
    public static final int tv_message = R.id.tv_message;

    private NavDestinationIds() {
    }
}
