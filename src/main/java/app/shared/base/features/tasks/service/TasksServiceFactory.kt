package app.shared.base.features.tasks.service

object TasksServiceFactory {
    @JvmStatic
    fun create(baseUrl: String, crn: String): TasksService = DefaultTasksService(baseUrl, crn)
}
