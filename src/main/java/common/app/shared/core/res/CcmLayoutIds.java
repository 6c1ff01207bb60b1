package common.app.shared.core.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class CcmLayoutIds {
    public static final int fragment_jsp_get_started = R.layout.fragment_jsp_get_started;
}
