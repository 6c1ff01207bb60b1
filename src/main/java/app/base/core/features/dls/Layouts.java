package app.base.core.features.dls;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layout ids of the document-lodgement screens. */
public final class Layouts {
    public static final int activity_vault_capture = R.layout.activity_vault_capture;

    private Layouts() {
    }
}
