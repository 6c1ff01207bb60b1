package lib.common.base.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the task dialog. */
public final class LayoutIds {
    public static final int taskDialog = R.layout.dhs_task_dialog;
    private LayoutIds() {
    }
}
