package lib.common.base.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the task dialog. */
public final class IdResources {
    public static final int buttonContainer = R.id.ll_dialog_buttons;
    public static final int header = R.id.ll_task_header;
    public static final int title = R.id.tv_task_title;
    public static final int subtitle = R.id.tv_task_subtitle;
    public static final int divider = R.id.tv_task_divider;
    public static final int note = R.id.tv_task_note;
    public static final int message = R.id.tv_modal_body;
    public static final int icon = R.id.v_task_icon;
    public static final int heading = R.id.tv_large_text;
    private IdResources() {
    }
}
