/*
 * Outcome of a task call: Success holds result text and an optional DHSTask list, and Error holds
 * a message and an optional cause.
 */
package app.tasks.result

import au.gov.welsarix.elvinor.tasks.model.DHSTask

sealed class TaskResult {
    data class Success(val result: String, val taskList: List<DHSTask>? = null) : TaskResult()
    data class Error(val msg: String, val throwable: Throwable? = null) : TaskResult()
}
