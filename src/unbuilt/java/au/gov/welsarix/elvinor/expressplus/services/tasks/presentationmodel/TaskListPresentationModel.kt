/*
 * Holds the task list screen's state as LiveData: the tasks, and whether the progress spinner, the
 * action header and the empty message show. setTasks hides the spinner and decides the other two
 * from how many tasks are still incomplete. clearTasks puts the spinner back while new data loads,
 * and removeTask drops one task by id. Every update goes through postValue, so these methods can
 * be called off the main thread.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import bindingutils.VisibilityConverter
import java.util.Date

class TaskListPresentationModel( val session: Session) {
    companion object{
        private val TAG = TaskListPresentationModel::class.java.simpleName
    }
    /**
     * A plain copy of the last list given to setTasks; removeTask does not change it.
     */
    val tasks: MutableList<DHSTask> = mutableListOf()

    val systemDate: Date
        get() = session.getSystemDateObject()

    private val mutableTasks = MutableLiveData<List<DHSTask>>()
    val tasksLiveData: LiveData<List<DHSTask>> = mutableTasks


    private val progressVisibility = MutableLiveData(View.VISIBLE)
    val progressVisibilityData:LiveData<Int> = progressVisibility

    private val actionVisibility = MutableLiveData(View.GONE)
    val actionVisibilityData:LiveData<Int> = actionVisibility

    private val emptyVisibility = MutableLiveData(View.GONE)
    val emptyVisibilityData:LiveData<Int> = emptyVisibility

    fun clearTasks() {
        progressVisibility.postValue(View.VISIBLE)
        mutableTasks.postValue(emptyList())
    }


    /**
     * Filters the list already delivered to observers, dropping every task with a matching id; a
     * list that was posted but not yet dispatched is not seen here.
     */
    fun removeTask(task: DHSTask) {
        var updatedList :ArrayList<DHSTask>? = null
        tasksLiveData.value?.let {taskList ->
            updatedList = taskList.filter { it.id != task.id }.toCollection(ArrayList())
        }
        mutableTasks.postValue( updatedList)
    }



    fun setTasks(tasks: List<DHSTask>?) {
        DhsLogger.tag(TAG).debug("setTasks: $tasks")
        progressVisibility.postValue(View.GONE)
        this.tasks.clear()
        // Null and empty input are handled alike: an empty list, the empty message shown and the
        // action header hidden.
        if(tasks.isNullOrEmpty()){
            mutableTasks.postValue(emptyList())
            emptyVisibility.postValue(View.VISIBLE)
            actionVisibility.postValue(View.GONE)
        }else {
            this.tasks.addAll(tasks)
            val taskRequiringAction = arrayListOf<DHSTask>()
            // Check if we have no task requiring action - if it's empty, we post a No task message. Having completed tasks should not remove the no task message.
            for(task in tasks){
                if(!task.isCompleted){
                    taskRequiringAction.add(task)
                }
            }
            // Completed tasks still appear in the list; only the two visibilities depend on
            // incomplete tasks. For example, three completed tasks show all three rows with the
            // empty message and no action header.
            mutableTasks.postValue(tasks)
            actionVisibility.postValue(VisibilityConverter.toVisibility(taskRequiringAction.isNotEmpty()))
            emptyVisibility.postValue(VisibilityConverter.toVisibility(taskRequiringAction.isEmpty()))
        }
    }
}
