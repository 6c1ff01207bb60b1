package au.gov.welsarix.elvinor.tasks.presentationmodel

import android.os.Looper
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimOtherTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ReportTask
import bolts.Task
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class TasksPresentationModelTest {

    private val crn = "111222333A"
    private val config = RemoteConfig(null)
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // getOrCreate keeps the model in the process-wide session store, with the task actioned here:
        // the next test's session starts without it.
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    @Test
    fun listsTheCustomersTasksAndConfirmingOneMarksItActionedOnTheBackend() {
        val model = TasksPresentationModel.getOrCreate(crn, server.baseUrl)
        fetch(model)

        // The task engine's open tasks, each read into its own task class.
        assertEquals(listOf("5001", "5002", "5003", "5004", "5005", "5006"), model.getTasks().map { it.id })
        assertEquals(listOf(TaskTypeEnum.REPORT, TaskTypeEnum.RAI, TaskTypeEnum.UPD_FIE, TaskTypeEnum.CLAIM_OTHER, TaskTypeEnum.IMU_NOT_MET, TaskTypeEnum.NLTR),
            model.getTasks().map { it.type })
        assertEquals("2026-12-21", (model.getTasks()[0] as ReportTask).getNextReportingDate())
        assertEquals("6", model.getTaskCount())

        // Starting the claim task asks to confirm it; confirming asks for its removal as actioned.
        model.position = 3
        val claim = model.getTasks()[3] as ClaimOtherTask
        claim.reset()
        val confirm = EventBusHolder.getInstance().eventBus.getStickyEvent(ConfirmEvent::class.java)
        confirm.onPositiveButtonClickListener.onClick()
        val remove = EventBusHolder.getInstance().eventBus.getStickyEvent(TaskEvent::class.java)
        assertTrue(remove.isRemove)
        assertEquals(claim, remove.task)

        // As the landing page does for that event: the task goes to the task engine as actioned.
        val message = await(model.markActioned(config, remove.task))
        assertEquals("Task updated", message)
        assertEquals(listOf("5001", "5002", "5003", "5005", "5006"), model.getTasks().map { it.id })

        // The backend keeps it: a new session's list leaves it out too.
        val other = TasksPresentationModel(crn, server.baseUrl)
        fetch(other)
        assertEquals(listOf("5001", "5002", "5003", "5005", "5006"), other.getTasks().map { it.id })
    }

    @Test
    fun aTaskTypeHiddenByRemoteConfigIsLeftOutOfTheList() {
        val model = TasksPresentationModel(crn, server.baseUrl)
        fetch(model, RemoteConfig("""[{"NAME":"task.report.hide","VALUE":"true"}]"""))

        assertEquals(listOf("5002", "5003", "5004", "5005", "5006"), model.getTasks().map { it.id })
    }

    @Test
    fun aFailedFetchKeepsTheListItHad() {
        val model = TasksPresentationModel(crn, server.baseUrl)
        fetch(model)

        model.crn = "999999999Z"
        fetch(model)
        assertEquals(6, model.getTasks().size)

        server.stop()
        model.crn = crn
        fetch(model)
        assertEquals(6, model.getTasks().size)
        assertTrue(model.isNotLoading())
    }

    @Test
    fun actioningATaskTheBackendDoesNotHoldFailsAndLeavesTheListAsItWas() {
        val model = TasksPresentationModel(crn, server.baseUrl)
        fetch(model)
        val stranger = ClaimOtherTask("7777", TaskTypeEnum.CLAIM_OTHER, org.json.JSONObject())

        val update = model.markActioned(config, stranger)
        waitFor { update.isCompleted }

        assertTrue(update.isFaulted)
        assertEquals(6, model.getTasks().size)
    }

    private fun fetch(model: TasksPresentationModel, remoteConfig: RemoteConfig = config) {
        model.fetchTasks(remoteConfig)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { model.isNotLoading() }
    }

    private fun <T> await(task: Task<T>): T {
        waitFor { task.isCompleted }
        if (task.isFaulted) throw task.error
        return task.result
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
