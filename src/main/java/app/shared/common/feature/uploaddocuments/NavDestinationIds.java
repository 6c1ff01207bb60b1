package app.shared.common.feature.uploaddocuments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the upload documents screens. */
public final class NavDestinationIds {
    public static final int documentselection_recyclerview = R.id.documentselection_recyclerview;
    public static final int uploadHistoryList = R.id.uploadHistoryList;
    public static final int attachmentsRecycler = R.id.attachmentsRecycler;
    public static final int search_edittext = R.id.search_edittext;
    public static final int cancel_search_image = R.id.cancel_search_image;
    public static final int rv_elvinor_forms = R.id.rv_elvinor_forms;
    public static final int explanation_layout = R.id.explanation_layout;
    public static final int empty_result_layout = R.id.empty_result_layout;
    public static final int info_message_layout = R.id.info_message_layout;
    public static final int tv_message = R.id.tv_message;
    public static final int cropImageView = R.id.cropImageView;
    public static final int editImageContainer = R.id.upload_documents_container;
    public static final int actionDiscard = R.id.upload_edit_image_discard;
    public static final int actionRotateLeft = R.id.upload_edit_image_rotate_left;
    public static final int actionRotateRight = R.id.upload_edit_image_rotate_right;
    public static final int actionSave = R.id.upload_edit_image_save;
    public static final int lrb_code_form_toggle = R.id.lrb_code_form_toggle;

    private NavDestinationIds() {
    }
}
