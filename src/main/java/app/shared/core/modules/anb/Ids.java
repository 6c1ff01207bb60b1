package app.shared.core.modules.anb;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class Ids {
    public static final int fragmentContainer = R.id.fragment_container;
}
