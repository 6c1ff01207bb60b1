/*
 * Abstract data binding base for a task list screen that holds the bindable TaskListViewObservable
 * and the RecyclerView passed in, leaving list setup and binding to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccm.tasklist.TaskListViewObservable;

public abstract class TaskListBinding extends ViewDataBinding {

    @Bindable
    public TaskListViewObservable viewObservable;

    public final RecyclerView taskList;

    public TaskListBinding(Object _bindingComponent, View _root, int localFieldCount, RecyclerView taskList) {
        super(_bindingComponent, _root, localFieldCount);

        this.taskList = taskList;
    }

}
