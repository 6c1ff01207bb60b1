package au.gov.welsarix.elvinor.tasks.presentationmodel

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.utils.DateFormats
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CccTask
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDialogPresentationModelTest {

    private val bus get() = EventBusHolder.getInstance().eventBus

    @After
    fun tearDown() {
        bus.removeAllStickyEvents()
    }

    private fun task(type: String, data: String = "{}"): DHSTask =
        DHSTask.fromJson(JSONObject().put("ID", "9").put("TYPE", type).put("DATA", JSONObject(data)))!!

    /** Opens the dialog as a tapped row does: the task is the one selected in the shared list. */
    private fun open(task: DHSTask): TaskDialogPresentationModel {
        val list = TasksPresentationModel.getInstance()
        list.updateTasks(listOf(task))
        list.position = 0
        return TaskDialogPresentationModel.getInstance(task, null)
    }

    @Test
    fun startRunsTheTask() {
        val report = task("REPORT", """{"NEXT_REPORTING_DATE":"2026-12-21"}""")
        val dialog = open(report)

        assertTrue(dialog.isStartVisible)
        assertEquals("Start", dialog.startButtonText)
        dialog.onStartClicked()

        assertSame(report, bus.getStickyEvent(StartTaskEvent::class.java).task)
    }

    @Test
    fun removeShowsForTasksThatOfferItUnlessTheyAreReadOnly() {
        assertFalse(open(task("ERDI")).isRemoveVisible)
        assertFalse(open(task("REPORT")).isRemoveVisible)
        val claimDocuments = open(task("CLAIM_DLS"))
        assertTrue(claimDocuments.isRemoveVisible)
        assertEquals("Upload documents for your claim", claimDocuments.removeButtonText)
        // A care-arrangements review is read-only, yet offers more time while it can be extended.
        assertTrue(open(task("CCC", """{"CAN_EXTEND":"true"}""")).isRemoveVisible)
        assertFalse(open(task("CCC", """{"CAN_EXTEND":"false"}""")).isRemoveVisible)
    }

    @Test
    fun removingAValidTaskAsksFirstThenAsksForItsRemoval() {
        val claimDocuments = task("CLAIM_DLS")
        open(claimDocuments).onRemoveClicked()
        assertNull(bus.getStickyEvent(TaskEvent::class.java))

        val confirm = bus.getStickyEvent(ConfirmEvent::class.java)
        assertEquals(claimDocuments.label, confirm.message)
        confirm.onPositiveButtonClickListener.onClick()

        val remove = bus.getStickyEvent(TaskEvent::class.java)
        assertTrue(remove.isRemove)
        assertSame(claimDocuments, remove.task)
    }

    @Test
    fun askingForMoreTimeOnACareReviewStartsItWithTheExtension() {
        val ccc = task("CCC", """{"CAN_EXTEND":"true","DUE_DATE":"2026-12-30"}""") as CccTask
        open(ccc).onRemoveClicked()

        val confirm = bus.getStickyEvent(ConfirmEvent::class.java)
        assertEquals("Need more time?", confirm.title)
        assertNull(confirm.onNegativeButtonClickListener)
        confirm.onPositiveButtonClickListener.onClick()

        assertTrue(ccc.wasLeftButtonPerformed())
        assertSame(ccc, bus.getStickyEvent(StartTaskEvent::class.java).task)
    }

    @Test
    fun askingForMoreTimeOnACareReviewNamesTheReviewDateAndTheExtendedDate() {
        val ccc = task("CCC", """{"CAN_EXTEND":"true","DUE_DATE":"2026-12-30","SUSPEND_DATE":"2027-01-06","EXTENDABLE_DUE_DATE":"2027-01-13"}""")
        open(ccc).onRemoveClicked()

        assertEquals("Your review date is 6 January 2027. If you need more time we can extend it past 13 January 2027, otherwise your payment may be cancelled.",
            bus.getStickyEvent(ConfirmEvent::class.java).message)
    }

    @Test
    fun aTaxLodgementTaskWithoutItsYearStillOpens() {
        assertEquals("Tax return lodgement", open(task("NLTR")).title)
    }

    @Test
    fun theImmunisationLinkTasksAreTitledAsImmunisationRequirements() {
        val child = """{"NAME":{"FIRSTNAME":"Sam","LASTNAME":"Citizen"}}"""
        assertEquals("Immunisation requirements", open(task("IMU_NOT_LINKED", child)).title)
        assertEquals("Immunisation requirements", open(task("IMU_LINKED_ERROR", child)).title)
    }

    @Test
    fun theDueDateSaysHowCloseItIs() {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val shown = SimpleDateFormat("EEEE d MMM yyyy", Locale.ENGLISH)
        fun dueIn(days: Int): TaskDialogPresentationModel {
            val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time
            return open(task("UPD_FIE", """{"FIE_DUE_DATE":"${day.format(date)}"}"""))
        }
        fun shownIn(days: Int) = shown.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time)

        assertEquals("Due  yesterday - " + shownIn(-1), dueIn(-1).getDueDate())
        assertEquals("Due  today - " + shownIn(0), dueIn(0).getDueDate())
        assertEquals("Due  tomorrow - " + shownIn(1), dueIn(1).getDueDate())
        assertEquals("Due  3 days ago - " + shownIn(-3), dueIn(-3).getDueDate())
        assertEquals("Due " + shownIn(5), dueIn(5).getDueDate())

        val undated = open(task("UPD_FIE"))
        assertFalse(undated.isDueDateVisible)
        assertNull(undated.getDueDate())
    }

    @Test
    fun anOverdueDateBeforeAClockChangeCountsWholeDays() {
        val zone = TimeZone.getDefault()
        val sydney = TimeZone.getTimeZone("Australia/Sydney")
        val local = if (sydney.inDaylightTime(Date())) sydney else TimeZone.getTimeZone("America/New_York")
        TimeZone.setDefault(local)
        DateFormats.INPUT_DATE_FORMAT.timeZone = local
        try {
            val due = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }
            var days = 0
            do { due.add(Calendar.DAY_OF_MONTH, -1); days++ } while (days < 2 || local.inDaylightTime(due.time))
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            val dueText = open(task("UPD_FIE", """{"FIE_DUE_DATE":"${day.format(due.time)}"}""")).getDueDate()

            assertTrue(dueText, dueText!!.startsWith("Due  $days days ago - "))
        } finally {
            TimeZone.setDefault(zone)
            DateFormats.INPUT_DATE_FORMAT.timeZone = zone
        }
    }
}
