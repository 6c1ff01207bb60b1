package app.shared.base.features.tasks.service

import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import bolts.Task

/**
 * The customer's tasks held by the task engine: the list (fetched, or generated anew) and the update
 * of one task.
 */
interface TasksService {
    fun retrieveTasks(remoteConfig: RemoteConfig): Task<List<DHSTask>>
    fun generateTasks(remoteConfig: RemoteConfig): Task<List<DHSTask>>
    fun updateTask(task: DHSTask): Task<String>
}
