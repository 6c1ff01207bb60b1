package app.base.core.features.dls;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the document-lodgement screens. */
public final class Ids {
    public static final int camera_toolbar = R.id.camera_toolbar;
    public static final int nav_host_fragment = R.id.nav_host_fragment;

    private Ids() {
    }
}
