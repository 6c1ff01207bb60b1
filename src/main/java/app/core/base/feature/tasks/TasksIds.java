package app.core.base.feature.tasks;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the task list under the names the list view uses; each equals the R field it names. */
public final class TasksIds {
    public static final int task_list = R.id.task_list;

    private TasksIds() {
    }
}
