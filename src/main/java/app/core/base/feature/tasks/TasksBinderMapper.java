package app.core.base.feature.tasks;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.base.feature.tasks.databinding.TaskItemBinding;
import app.core.base.feature.tasks.databinding.TasksBinding;

/**
 * Data binding mapper of the task list in the build: maps its two bound layouts to their bindings by
 * the root tag.
 */
public class TasksBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_TASKSVIEW = 1;
    private static final int LAYOUT_TASKITEM = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(TasksBindingKeys.tasks_view, LAYOUT_TASKSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(TasksBindingKeys.task_item, LAYOUT_TASKITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_TASKSVIEW:
                    if ("layout/tasks_view_0".equals(tag)) {
                        return new TasksBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tasks_view is invalid. Received: " + tag);
                case LAYOUT_TASKITEM:
                    if ("layout/task_item_0".equals(tag)) {
                        return new TaskItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
