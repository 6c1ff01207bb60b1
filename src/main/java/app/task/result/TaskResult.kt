/*
 * Holds the outcome of a task lookup, built through the factory as empty, as an error, or carrying
 * a task. Each flag defaults to false and the task to null, so every factory method sets only one
 * of them.
 */
package app.task.result

import au.gov.welsarix.elvinor.tasks.model.DHSTask

class TaskResult(private val error: Boolean = false,
                 private val empty: Boolean = false,
                 private val task: DHSTask? = null) {
    /**
     * JvmName gives Java callers isError rather than a get-prefixed accessor.
     */
    @JvmName("isError")
    fun isError() = error

    @JvmName("isEmpty")
    fun isEmpty() = empty

    fun getTask() = task

    companion object Factory {
        fun empty(): TaskResult = TaskResult(empty = true)

        fun error(): TaskResult = TaskResult(error = true)

        fun withTask(task: DHSTask): TaskResult = TaskResult(task = task)
    }

}
