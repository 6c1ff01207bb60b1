package app.shared.common.feature.uploaddocuments;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the upload documents screens. */
public final class NavDestinationIds {
    public static final int documentselection_recyclerview = R.id.documentselection_recyclerview;
    public static final int uploadHistoryList = R.id.uploadHistoryList;
    public static final int attachmentsRecycler = R.id.attachmentsRecycler;
    public static final int previewDestination = R.id.upload_preview_destination;

    private NavDestinationIds() {
    }
}
