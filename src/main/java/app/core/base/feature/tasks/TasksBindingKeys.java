package app.core.base.feature.tasks;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the task list under the names the list view uses; each equals the R field it names. */
public final class TasksBindingKeys {
    public static final int tasks_view = R.layout.tasks_view;
    public static final int task_divider = R.layout.task_divider;
    public static final int task_item = R.layout.task_item;

    private TasksBindingKeys() {
    }
}
