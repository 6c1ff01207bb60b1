/*
 * Turns a finished task update into a reload: it stores the update's string result as the message
 * of a new ResponseWrapper and returns that wrapper's retrieveTasks chain.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel

import app.shared.base.features.tasks.service.TasksService
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import bolts.Continuation
import bolts.Task

class UpdateTaskContinuation(
    private val remoteConfig: RemoteConfig,
    private val service: TasksService
) : Continuation<String, Task<TasksPresentationModel.ResponseWrapper>> {
    override fun then(task: Task<String>): Task<TasksPresentationModel.ResponseWrapper> {
        val wrapper = TasksPresentationModel.ResponseWrapper(remoteConfig)
        wrapper.setMessage(task.result)
        return wrapper.retrieveTasks(service)
    }
}
