package app.base.core.features.dls;

import au.gov.welsarix.centrelinkexpressplus.R;

/** String ids of the document-lodgement screens. */
public final class Strings {
    public static final int camera_permission_rationale = R.string.camera_permission_rationale;

    private Strings() {
    }
}
