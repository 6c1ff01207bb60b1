package au.gov.welsarix.centrelinkexpressplus.push

import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.app.core.data.remote.json.model.TaskObject

@RunWith(RobolectricTestRunner::class)
class PushTaskTest {

    private val noFlags = RemoteConfig("[]")

    private fun details(vararg entries: JSONObject) =
        TaskObject(JSONObject().put("TASK_DATA", JSONArray().apply { entries.forEach { put(it) } }))

    @Test
    fun aPushedActionFindsItsTaskAndTheGuidOfItsParameter() {
        val task = PushTask.findTask("TASK_CCS_ENROLMENT", """{"GUID":"abc-123"}""")

        assertEquals(PushTask.CCS_ENROLMENT, task)
        assertEquals("abc-123", task!!.guid)
        assertNull(PushTask.findTask("TASK_UNKNOWN", "{}"))
        // Every action findTask maps is a known action, and no other.
        for (action in listOf("TASK_REPORT", "TASK_UPD_FIE", "TASK_ERDI", "TASK_CCS_ENROLMENT", "TASK_RAI_DLS",
                "TASK_CLAIM_GRN", "TASK_ERDI_DLS", "TASK_UNKNOWN")) {
            assertEquals(action, PushTask.isKnownAction(action), PushTask.findTask(action, "") != null)
        }
        // A parameter that is not JSON gives an empty GUID.
        assertEquals("", PushTask.findTask("TASK_ERDI", "not json")!!.guid)
    }

    @Test
    fun reportTaskDataGivesEmptyFailureOrTaskByItsContent() {
        assertTrue(PushTask.REPORT.generateTask(noFlags, details()).isEmpty())
        assertTrue(PushTask.REPORT.generateTask(noFlags, TaskObject(JSONObject())).isEmpty())
        assertTrue(PushTask.REPORT.generateTask(noFlags, details(JSONObject().put("NEXT_REPORTING_DATE", ""))).isError())

        val result = PushTask.REPORT.generateTask(noFlags, details(JSONObject().put("NEXT_REPORTING_DATE", "2026-12-20")))

        assertFalse(result.isError())
        assertEquals(TaskTypeEnum.REPORT, result.getTask()!!.type)
    }

    @Test
    fun aHiddenTaskTypeOrServiceFailsAndAMissingEntryIsEmpty() {
        val entry = JSONObject().put("ENROLMENT_ID", "E1")
        val hidden = RemoteConfig("""[{"NAME":"${TaskTypeEnum.CCS_ENROLMENT.remoteConfigKey}","VALUE":"true"}]""")

        assertEquals(TaskTypeEnum.CCS_ENROLMENT, PushTask.CCS_ENROLMENT.generateTask(noFlags, details(entry)).getTask()!!.type)
        assertTrue(PushTask.CCS_ENROLMENT.generateTask(hidden, details(entry)).isError())
        assertTrue(PushTask.CCS_ENROLMENT.generateTask(noFlags, details()).isEmpty())
    }
}
