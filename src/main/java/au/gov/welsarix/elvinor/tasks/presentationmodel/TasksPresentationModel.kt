/*
 * Holds one session's task list and drives its loading, refreshing and updating through Bolts task
 * chains, publishing each new list to a plain callback, a LiveData and data-binding properties.
 * The first refresh generates tasks; later ones fetch them, at most once per 30 seconds. Each load
 * sets the loading flag on the UI thread, calls a service built from the current baseUrl and crn,
 * then drops any task in actionedTasks before handing the rest to updateTasks on the UI thread.
 * The companion reuses one instance stored in the application under "TasksPM".
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shared.base.features.tasks.BR
import au.gov.welsarix.centrelinkexpressplus.R
import app.shared.base.features.tasks.callback.TaskConfirmCallback
import app.shared.base.features.tasks.service.TasksService
import app.shared.base.features.tasks.service.TasksServiceFactory
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.StatusEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import bolts.Continuation
import bolts.Task
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

class TasksPresentationModel(var crn: String, var baseUrl: String) : BaseObservable() {
    /**
     * Backing list, replaced as a whole by updateTasks; getTasks hands out copies while
     * backingTasks exposes this list itself.
     */
    private val tasks = ArrayList<DHSTask>()
    // Called whenever task list is updated.
    var tasksUpdateCallback: () -> Unit = {}

    /**
     * Only markActioned adds here and nothing removes entries, so an actioned task stays hidden
     * from every later load for the life of this model; matching uses DHSTask equality through
     * removeAll.
     */
    private val actionedTasks: MutableList<DHSTask> = ArrayList()

    /**
     * Starting at 0 lets the first shouldRefresh call pass, since the current time is far more
     * than 30000 ms past it.
     */
    private var lastRefreshTime: Long = 0
    private val initialLoad = AtomicBoolean(true)
    /**
     * Starts true, so isShowingEmpty and isShowingList both stay false until a first load
     * finishes.
     */
    private val loading = AtomicBoolean(true)

    // Store task updates in LiveData which can be used to drive UI updates.
    private val mutableTasks: MutableLiveData<List<DHSTask>> = MutableLiveData()
    private val tasksLiveData: LiveData<List<DHSTask>> = mutableTasks

    var position = 0
        set(position) {
            field = position
        }

    /** Whether a request for information's documents were received in this session. */
    var hasReceivedDocs = false
        private set

    fun setReceivedDocs(received: Boolean) {
        hasReceivedDocs = received
    }

    private val confirmCallback = TaskConfirmCallback()



    /**
     * Carries an update's message together with the list reloaded after it; UpdateTaskContinuation
     * sets the message first, then retrieveTasks fills the list and completes with this same
     * wrapper.
     */
    class ResponseWrapper(private val remoteConfig: RemoteConfig) {
        private var tasks: List<DHSTask>? = null
        private var message: String? = null

        fun retrieveTasks(service: TasksService): Task<ResponseWrapper> {
            return service.retrieveTasks(remoteConfig).onSuccess(Continuation<List<DHSTask>, ResponseWrapper> { task ->
                tasks = task.result
                this@ResponseWrapper
            })
        }

        fun getTasks(): List<DHSTask>? {
            return tasks
        }

        fun getMessage(): String? {
            return message
        }

        fun setTasks(tasks: List<DHSTask>?) {
            this.tasks = tasks
        }

        fun setMessage(message: String?) {
            this.message = message
        }

    }

    /**
     * Falls back to the current time when there is no PortalStore or it yields no system date.
     */
    val lastSyncDate: Date
        get() {
            val portalStore = PortalStore.getInstance()
            var systemDate: Date
            if (portalStore != null) {
                systemDate = portalStore.getOrCreateSystemDate()
                if (systemDate != null) {
                    return systemDate
                }
            }
            return Date()
        }

    fun getResourceString(resId: Int): String {
        return DHSApplication.getInstance().getString(resId)
    }

    val backingTasks: ArrayList<DHSTask>
        get() = tasks

    fun getTasksLiveData(): LiveData<List<DHSTask>> = tasksLiveData

    /**
     * Calling this uses up the window, because a true result also moves lastRefreshTime: with a
     * last refresh at 100000 ms, a call at 125000 returns false, and a call at 130000 returns true
     * and restarts the 30 second wait from there.
     */
    fun shouldRefresh(): Boolean {
        val time = System.currentTimeMillis()
        var result = false
        // Refresh at most once every 30 seconds.
        if (time - lastRefreshTime >= 30000) {
            lastRefreshTime = time
            result = true
        }
        return result
    }

    @Bindable
    fun isLoading(): Boolean {
        return loading.get()
    }

    @Bindable
    fun isNotLoading(): Boolean {
        return !loading.get()
    }

    val initialLoadFlag: AtomicBoolean
        get() = initialLoad

    /**
     * Checked against the live list size, so a reload that shrinks the list can make a stored
     * position invalid.
     */
    fun isPositionInvalid(): Boolean {
        return position < 0 || position >= tasks.size
    }

    @Bindable
    fun isShowingEmpty(): Boolean {
        // Counts only open tasks, so a loaded list holding nothing but submittable tasks still
        // shows the empty state.
        return !loading.get() && getOpenTasks().isEmpty()
    }

    @Bindable
    fun isShowingList(): Boolean {
        return !loading.get() && getOpenTasks().isNotEmpty()
    }


    fun confirmSelectedTask() {
        if (isPositionInvalid()) {
            return
        }
        // Indexes a fresh copy, using the position already checked against the backing list.
        val selectedTask = getTasks()[position]
        // A valid task gets a sticky confirmation prompt whose confirm button runs
        // confirmCallback; an invalid one runs the callback at once with no prompt.
        if (selectedTask.isValid) {
            val getAddressesEvent = ConfirmEvent(
                null,
                selectedTask.label,
                true,
                false,
                getResourceString(R.string.task_confirm_button),
                confirmCallback,
                getResourceString(R.string.documents_cancel_button),
                null
            )
            getAddressesEvent.postSticky()
        } else {
            confirmCallback.onClick()
        }
    }

    fun refresh(remoteConfig: RemoteConfig) {
        // compareAndSet lets only one caller take the generate path per true flag; that path
        // leaves lastRefreshTime alone, so the next refresh can fetch at once.
        if (initialLoad.compareAndSet(true, false))
            generateTasks(remoteConfig)
        else if (shouldRefresh()) {
            fetchTasks(remoteConfig)
        }
    }

    fun refreshWithInitialFlag(remoteConfig: RemoteConfig, initialFlag: Boolean) {
        // Passing true makes the next refresh generate tasks again instead of fetching.
        initialLoad.set(initialFlag)
        refresh(remoteConfig)
    }

    /**
     * A null list is treated as empty; the callback runs before the LiveData update, which
     * postValue delivers to observers later on the main thread.
     */
    fun updateTasks(list: List<DHSTask>?) {
        tasks.clear()
        if (list != null) {
            tasks.addAll(list)
        }
        tasksUpdateCallback()
        if (list == null || list.isEmpty()) {
            mutableTasks.postValue(emptyList())
        } else {
            mutableTasks.postValue(list)
        }
        notifyPropertyChanged(BR.tasks)
        notifyPropertyChanged(BR.showingEmpty)
        notifyPropertyChanged(BR.showingList)
    }

    fun getTasks(): List<DHSTask> {
        val listCopy = ArrayList<DHSTask>()
        listCopy.addAll(tasks)
        return listCopy
    }

    /**
     * Sends the update, then reloads the list. The reloaded list is applied on the UI thread
     * without actionedTasks. The result is the message returned by the update.
     */
    fun updateTask(remoteConfig: RemoteConfig, dhsTask: DHSTask): Task<String?> {
        // Builds a new service per call. The chain sends the update, reloads tasks through
        // UpdateTaskContinuation, then applies the filtered list on the UI thread; a null reloaded
        // list empties the model.
        val tasksService = TasksServiceFactory.create(baseUrl, crn)
        return tasksService.updateTask(dhsTask)
            .onSuccessTask(UpdateTaskContinuation(remoteConfig, tasksService))
            .onSuccess(Continuation<ResponseWrapper, String?> { task ->
                updateTasks(task.result.getTasks()?.let { removeActionedTasks(it.toMutableList()) })
                // The value of the returned task is the message from the update step, not anything
                // from the reload.
                task.result.getMessage()
            }, Task.UI_THREAD_EXECUTOR)
    }

    fun fetchTasks(remoteConfig: RemoteConfig) {
        // Three stages: loading is set on the UI thread, the service runs on a background thread,
        // and the result is applied on the UI thread. Loading is cleared even on failure, which is
        // only logged and keeps the current list.
        Task.call(Callable<Void> {
            setLoading(true)
            null
        }, Task.UI_THREAD_EXECUTOR).continueWithTask(Continuation<Void, Task<List<DHSTask>>> {
            TasksServiceFactory.create(baseUrl, crn).retrieveTasks(remoteConfig)
        }, Task.BACKGROUND_EXECUTOR).continueWith(Continuation<List<DHSTask>, Any> { task ->
            setLoading(false)
            if (task.isCancelled || task.isFaulted) {
                Logger.tag("TasksPM").error(task.error, "Failed to fetch tasks.")
            } else {
                // The cast is needed because removeActionedTasks removes entries in place from the
                // list the service returned.
                val retrievedTasks = task.result as MutableList<DHSTask>
                removeActionedTasks(retrievedTasks)
                updateTasks(retrievedTasks)
            }
            null
        }, Task.UI_THREAD_EXECUTOR)

    }

    fun markActioned(remoteConfig: RemoteConfig, dhsTask: DHSTask): Task<String?> {
        // Recorded before the update is sent, so a fetch that lands while the update is still
        // pending already hides this task.
        actionedTasks.add(dhsTask)
        dhsTask.setStatus(StatusEnum.ACTIONED)
        return updateTask(remoteConfig, dhsTask)
    }

    fun removeActionedTasks(tasks: MutableList<DHSTask>): List<DHSTask> {
        // Mutates the given list and returns that same instance.
        tasks.removeAll(actionedTasks)
        return tasks
    }

    /**
     * Compares the task data's CLAIM_ID with id, ignoring case; a task without data never matches.
     */
    private fun isLinked(task: DHSTask, id: String?): Boolean {
        var result = false
        val json = task.data
        if (json != null) {
            val idString = json.optString("CLAIM_ID")
            if (idString != null && idString.equals(id, ignoreCase = true)) {
                result = true
            }
        }
        return result
    }

    /**
     * Returns the first match in list order, or null.
     */
    fun findTaskByClaimId(claimId: String): DHSTask? {
        var result: DHSTask? = null
        for (current in tasks) {
            if (isLinked(current, claimId)) {
                result = current
                break
            }
        }
        return result
    }

    /**
     * Both bound flags are notified because they are derived from the same value.
     */
    fun setLoading(loading: Boolean) {
        this.loading.set(loading)
        notifyPropertyChanged(BR.loading)
        notifyPropertyChanged(BR.notLoading)
    }

    fun findTaskById(id: Long): DHSTask? {
        var foundTask: DHSTask? = null
        for (task in tasks) {
            if (task.getIdAsLong() == id) {
                foundTask = task
                break
            }
        }
        return foundTask
    }

    /**
     * Same flow as fetchTasks, except the service call is given no executor, so Bolts runs it on
     * its immediate executor, normally the UI thread that finished the first step.
     */
    fun generateTasks(remoteConfig: RemoteConfig) {
        Task.call(Callable<Void> {
            setLoading(true)
            null
        }, Task.UI_THREAD_EXECUTOR).continueWithTask<List<DHSTask>> {
            TasksServiceFactory.create(baseUrl, crn).generateTasks(remoteConfig)
        }.continueWith(Continuation<List<DHSTask>, Any> { task ->
            setLoading(false)
            if (task.isCancelled || task.isFaulted) {
                Logger.tag("TasksPM").error(task.error, "Failed to generate tasks.")
            } else {
                val retrievedTasks = task.result as MutableList<DHSTask>
                removeActionedTasks(retrievedTasks)
                updateTasks(retrievedTasks)
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * A task counts as open while canBeSubmitted is false.
     */
    fun getOpenTasks(): List<DHSTask> {
        val openTasks = ArrayList<DHSTask>()
        for (task in tasks) {
            if (!task.canBeSubmitted) {
                openTasks.add(task)
            }
        }
        return openTasks
    }

    @Bindable
    fun getTaskCount(): String {
        // Returns the number of currently open tasks
        var taskCount = getOpenTasks().size.toString()
        return taskCount
    }

    /**
     * getInstance and createDefault pass blank values, so they return the stored model unchanged,
     * or create one with blank crn and baseUrl if none is stored yet.
     */
    companion object ModelProvider {
        @JvmStatic
        fun getInstance(): TasksPresentationModel {
            return createDefault()
        }

        @JvmStatic
        fun createDefault(): TasksPresentationModel {
            return getOrCreate("", "")
        }

        @JvmStatic
        fun getOrCreate(crn: String, baseUrl: String): TasksPresentationModel {
            val app = DHSApplication.getInstance()
            var presentationModel = app.getStoredObject("TasksPM") as TasksPresentationModel?
            if (presentationModel == null) {
                presentationModel = TasksPresentationModel(crn, baseUrl)
                app.setSessionObject("TasksPM", presentationModel)
            }
            // Only non-empty arguments overwrite the stored model's crn and baseUrl, so later
            // service calls use the newest non-empty values.
            if (!TextUtils.isEmpty(crn)) {
                presentationModel.crn = crn
            }
            if (!TextUtils.isEmpty(baseUrl)) {
                presentationModel.baseUrl = baseUrl
            }
            return presentationModel
        }
    }
}
