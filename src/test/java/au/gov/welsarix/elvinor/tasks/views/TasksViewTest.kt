package au.gov.welsarix.elvinor.tasks.views

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import android.app.Activity
import org.robolectric.Robolectric
import app.common.core.lib.base.events.EventBusHolder
import app.core.base.feature.tasks.databinding.TaskItemBinding
import app.core.base.feature.tasks.databinding.TasksBinding
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TasksViewTest {

    private val bus get() = EventBusHolder.getInstance().eventBus
    private val model get() = TasksPresentationModel.getInstance()

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        bus.removeAllStickyEvents()
        model.updateTasks(emptyList())
        host.pause().stop().destroy()
    }

    private fun task(id: String, type: String, data: JSONObject = JSONObject()): DHSTask =
        DHSTask.fromJson(JSONObject().put("ID", id).put("TYPE", type).put("DATA", data))!!

    /** A reassessment task due the given number of days from today. */
    private fun rai(id: String, dueInDays: Int): DHSTask {
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, dueInDays) }.time
        return task(id, "RAI", JSONObject().put("DUE_DATE", SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(due)))
    }

    private val host = Robolectric.buildActivity(Activity::class.java).setup()

    /** The list as the home page shows it: in a window, where its bindings run. */
    private fun tasksView(): TasksView {
        val view = TasksView(ContextThemeWrapper(host.get(), R.style.Theme_AppCompat_Light))
        host.get().setContentView(view)
        return view
    }

    private fun rows(view: TasksView): LinearLayout {
        shadowOf(Looper.getMainLooper()).idle()
        return view.findViewById(R.id.task_list)
    }

    private fun rowBinding(list: LinearLayout, index: Int): TaskItemBinding =
        DataBindingUtil.getBinding(list.getChildAt(index))!!

    @Test
    fun listsTheOpenTasksWithDividersAndRebuildsOnUpdate() {
        // A review that can already be submitted is not an open task and gets no row.
        model.updateTasks(listOf(task("1", "REPORT_CNT_US"), task("4", "CART"), task("2", "REPORT_CNT_PROVIDER"), rai("3", 5)))
        val view = tasksView()
        var list = rows(view)

        // row, divider, row, divider, row
        assertEquals(5, list.childCount)
        assertEquals("Report your employment income", rowBinding(list, 0).title.text.toString())
        assertEquals("Report to your provider", rowBinding(list, 2).title.text.toString())
        val header = DataBindingUtil.getBinding<TasksBinding>(view.view)!!
        assertEquals(view.context.getString(R.string.tasks_list_count, "3"), header.taskCount.text.toString())

        model.updateTasks(listOf(task("2", "REPORT_CNT_PROVIDER")))
        list = rows(view)
        assertEquals(1, list.childCount)
        assertEquals("Report to your provider", rowBinding(list, 0).title.text.toString())
    }

    @Test
    fun aRowDueBySoonIsHighlightedAndOneDueLaterIsNot() {
        model.updateTasks(listOf(rai("1", -1), rai("2", 1), rai("3", 2)))
        val list = rows(tasksView())

        assertEquals(0xffd40821.toInt(), (rowBinding(list, 0).highlight.background as ColorDrawable).color)
        // Due tomorrow still counts as due; two days out does not.
        assertEquals(0xffd40821.toInt(), (rowBinding(list, 2).highlight.background as ColorDrawable).color)
        assertEquals(0xff0079ca.toInt(), (rowBinding(list, 4).highlight.background as ColorDrawable).color)
    }

    @Test
    fun tappingARowOpensItsTaskAndStartRunsIt() {
        val reassessment = rai("7", 3)
        model.updateTasks(listOf(task("6", "REPORT_CNT_US"), reassessment))
        val list = rows(tasksView())

        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, model.position)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(dialog.context.getString(R.string.tasks_Prao),
            dialog.findViewById<TextView>(R.id.bm_task_modal_title).text.toString())
        dialog.findViewById<Button>(R.id.bm_task_modal_start).performClick()

        assertSame(reassessment, bus.getStickyEvent(StartTaskEvent::class.java).task)
    }
}
