package shared.app.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class DimenResources {
    public static final int floating_hint_baseline_offset = R.dimen.floating_hint_baseline_offset;
    public static final int floating_hint_padding_left = R.dimen.floating_hint_padding_left;
    public static final int floating_hint_padding_top = R.dimen.floating_hint_padding_top;

    private DimenResources() {
    }
}
