package shared.app.core.modules.frd;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the future reporting dates screens. */
public final class IdRes {
    public static final int periods = R.id.frd_periods_list;

    private IdRes() {
    }
}
