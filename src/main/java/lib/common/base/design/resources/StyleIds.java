package lib.common.base.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text appearances of the task dialog. */
public final class StyleIds {
    public static final int defaultText = R.style.bt_body;
    public static final int defaultTitle = R.style.bt_sub_heading;
    public static final int defaultSubtitle = R.style.bt_caption_bold;
    public static final int informationTitle = R.style.bt_sub_heading;
    public static final int errorTitle = R.style.task_dialog_title_error;
    public static final int errorSubtitle = R.style.bt_caption_error;
    public static final int warningTitle = R.style.task_dialog_title_warning;
    public static final int warningSubtitle = R.style.bt_caption_bold;
    private StyleIds() {
    }
}
