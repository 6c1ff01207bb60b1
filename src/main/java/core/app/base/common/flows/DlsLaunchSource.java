package core.app.base.common.flows;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Container ids a flow shows its picture-source screen in (the first argument of
 * ShowPicSourceEvent).
 */
public final class DlsLaunchSource {
    public static final int PRAO = R.id.fragmentHolder;

    private DlsLaunchSource() {
    }
}
