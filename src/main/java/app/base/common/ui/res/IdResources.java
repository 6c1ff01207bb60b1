package app.base.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids and tag keys of the time pager items and the dollar keyboard. */
public final class IdResources {
    public static final int diamond = R.id.diamond;
    public static final int hourText = R.id.hour_text;
    public static final int hourShadowText = R.id.hour_shadow_text;
    public static final int amPmText = R.id.am_pm_text;
    public static final int positionTag = R.id.position_tag;
    public static final int previewText = R.id.preview_text;
    public static final int keyboardView = R.id.keyboard_view;

    private IdResources() {
    }
}
