package au.gov.welsarix.elvinor.tasks.model

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.tasks.events.ShowTasksEvent
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.tasks.*
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DHSTaskRoutingTest {

    private val bus get() = EventBusHolder.getInstance().eventBus

    @After
    fun tearDown() {
        bus.removeAllStickyEvents()
    }

    private fun task(type: String, data: String? = "{}", id: String = "42"): DHSTask? {
        val json = JSONObject().put("ID", id).put("TYPE", type)
        if (data != null) json.put("DATA", JSONObject(data))
        return DHSTask.fromJson(json)
    }

    @Test
    fun eachTaskTypeIsReadIntoItsOwnTaskClass() {
        val expected = mapOf(
            "AAC_DLS" to AacDlsTask::class, "ACI_DLS" to AciDLSTask::class, "ADD_CHILD" to AddNewbornTask::class,
            "APPT_REBOOK" to RebookAppointmentTask::class, "BOOK_APPT" to BookAppointmentTask::class,
            "CAQ" to UpdateTortaRexTask::class, "CART" to CARTReviewTask::class, "CCC" to CccTask::class,
            "CCS_CTA" to CcsCtaTask::class, "CCS_ENROLMENT" to CcsEnrolmentTask::class,
            "CHLD_SCH_DLS" to ChildSchoolingDetailsTask::class, "CLAIM_CCM" to ClaimCcmTask::class,
            "CLAIM_DLS" to ClaimDLSTask::class, "CLAIM_GRN" to ClaimGrantTask::class, "CLAIM_OTHER" to ClaimOtherTask::class,
            "ERDI" to ErdiTask::class, "ERDI_DLS" to ErdiDLSTask::class, "ESTIMATE_REQUIRED" to EstimateRequieredTask::class,
            "IAA_DLS" to IncomeAndAssetsDlsTask::class, "FIE_DUAL_YEAR" to FIETask::class, "FIE_ENR" to FieEnrTask::class,
            "FIE_REQUIRED" to FieReqTask::class, "IMU_LINKED_ERROR" to ImmunisationLinkedErrorTask::class,
            "IMU_NOT_LINKED" to ImmunisationNotLinkedTask::class, "IMU_NOT_MET" to ImmunisationNotMetTask::class,
            "NLTR" to NLTRTask::class, "PCH" to PaymentChoicesTask::class, "RAI" to RaiTask::class,
            "RAI_DLS" to RaiDLSTask::class, "REPORT" to ReportTask::class, "REPORT_CNT_PROVIDER" to ReiProvTask::class,
            "REPORT_CNT_US" to ReiUsTask::class, "RFI" to RFITask::class, "TRANSITION2JSP" to TransJobseekerTask::class,
            "UPD_FIE" to FieUpTask::class, "UPD_PAY_DEST" to UpdateDortaVanTask::class, "USD" to QuanoLinTask::class
        )
        for ((type, cls) in expected) {
            val task = task(type)!!
            assertEquals(type, cls, task::class)
            assertEquals(type, TaskTypeEnum.valueOf(type), task.type)
        }
        // Every type but the upload task has a class.
        assertEquals(TaskTypeEnum.values().map { it.name }.toSet() - "UPLOAD_TASK", expected.keys)
    }

    @Test
    fun jsonThatNamesNoKnownTaskGivesNoTask() {
        assertNull(task("UPLOAD_TASK"))
        assertNull(task("NOT_A_TASK"))
        assertNull(task("REPORT", data = null))
        assertNull(DHSTask.fromJson(JSONObject().put("ID", "1").put("DATA", JSONObject())))
    }

    @Test
    fun startingATaskRoutesItToItsServiceOrBackToTheTaskList() {
        // Most tasks ask for their own service to be started.
        for (type in listOf("REPORT", "RAI", "CCC", "NLTR", "UPD_FIE", "CLAIM_GRN", "UPD_PAY_DEST", "USD")) {
            val task = task(type)!!
            task.reset()
            assertSame(type, task, bus.removeStickyEvent(StartTaskEvent::class.java)?.task)
        }
        // These only send the customer back to the task list.
        for (type in listOf("IMU_NOT_MET", "REPORT_CNT_PROVIDER", "REPORT_CNT_US")) {
            task(type)!!.reset()
            assertNull(type, bus.getStickyEvent(StartTaskEvent::class.java))
            assertEquals(type, ShowTasksEvent::class.java, bus.removeStickyEvent(ShowTasksEvent::class.java)?.javaClass)
        }
        // A CART review starts nothing.
        task("CART")!!.reset()
        assertNull(bus.getStickyEvent(StartTaskEvent::class.java))
        assertNull(bus.getStickyEvent(ShowTasksEvent::class.java))
    }

    @Test
    fun theUpdateSentForATaskAlwaysMarksItActioned() {
        val task = task("RAI", """{"DUE_DATE":"2026-12-30"}""", id = "5002")!!
        task.setStatus(StatusEnum.NEW)

        val sent = task.toTaskJson()

        assertEquals("5002", sent.getString("ID"))
        assertEquals("A", sent.getString("STATUS"))
        assertEquals("RAI", sent.getString("TYPE"))
        assertEquals("N", task.toJSONObject().getString("STATUS"))
    }

    @Test
    fun tasksWithTheSameIdAreKeptOnceAndIdenticalTasksCompareTheSame() {
        val set = hashSetOf(task("RAI", id = "42")!!, task("RAI", id = "042")!!)
        assertEquals(1, set.size)
        assertEquals(0, task("RAI", """{"DUE_DATE":"2026-12-30"}""")!!.compareTo(task("RAI", """{"DUE_DATE":"2026-12-30"}""")!!))
    }
}
