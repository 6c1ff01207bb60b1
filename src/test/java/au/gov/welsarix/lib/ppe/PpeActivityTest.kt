package au.gov.welsarix.lib.ppe

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.ppe.states.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The partner permitted to enquire flow in its activity, opened as the profile's relationship
 * screen opens it. The flow's script is not in the tree, so each test loads a small script into
 * the flow's engine that answers the screens' properties and records the actions they dispatch;
 * the screens are reached by the flow's state changes.
 */
@RunWith(RobolectricTestRunner::class)
class PpeActivityTest {

    private var controller: ActivityController<PpeActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    private fun open(data: String): Pair<PpeActivity, PpeViewModel> {
        val session = Session("111222333A", "GSK-1001", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = PpeActivity.newIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(PpeActivity::class.java, intent).also { controller = it }.setup().get()
        val viewModel = ViewModelProvider(activity).get(PpeViewModel::class.java)
        // The engine is made on a background coroutine that hands on to the main thread.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching { viewModel.jsEngine }.isSuccess) break
            Thread.sleep(20)
        }
        viewModel.jsEngine.loadScript(
            """
            this['${viewModel.libraryContextName}'] = {
                data: $data,
                actions: '',
                observe: function (callback) { callback(this.data); return 'obs'; },
                unobserve: function () {},
                dispatchAction: function (name) { this.actions += name + ';'; }
            };
            """.trimIndent(), viewModel.libraryContextName
        )
        return activity to viewModel
    }

    private fun moveTo(viewModel: PpeViewModel, state: State) {
        viewModel.updateState(state)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun actions(viewModel: PpeViewModel): String {
        val engine = viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(viewModel.libraryContextName), "actions").toString()
    }

    @Test
    fun theFlowWalksFromBeforeYouBeginThroughThePermissionToTheReceipt() {
        val (activity, viewModel) = open("""{
            beforeYouBeginText: 'Your partner can ask us about your payments.',
            nextButton: { label: 'Next', onTapped: 'didSelectNext' },
            updatePermissionBodyText: 'Your partner **can** currently enquire.',
            safetyConcernsText: 'Call us if you have safety concerns.',
            modifyPermissionButton: { label: 'Remove permission', onTapped: 'didSelectModify' },
            receiptData: { status: 'SUCCESS', receiptNumber: 'PPE-0042', timestamp: '15/12/2026 10:00' },
            receiptInformation: {},
            finishButton: { label: 'Finish', onTapped: 'didSelectFinish' },
            closeButton: { label: 'Close', hidden: true, onTapped: 'didSelectClose' }
        }""")

        moveTo(viewModel, State.BEFORE_YOU_BEGIN)
        assertEquals("Your partner can ask us about your payments.",
            activity.findViewById<TextView>(R.id.ppe_before_you_begin_text).text.toString().trim())
        val next = activity.findViewById<Button>(R.id.ppe_before_you_begin_next)
        assertEquals("Next", next.text.toString())
        next.performClick()
        assertEquals("didSelectNext;", actions(viewModel))

        moveTo(viewModel, State.UPDATE_PERMISSION)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Your partner can currently enquire.",
            list.findViewById<TextView>(R.id.ppe_body_text).text.toString().trim())

        moveTo(viewModel, State.RECEIPT)
        assertEquals(": PPE-0042", activity.findViewById<TextView>(R.id.ppe_receipt_number).text.toString())
        assertEquals(activity.getString(R.string.ppe_receipt_paragraph_success),
            activity.findViewById<TextView>(R.id.ppe_receipt_paragraph).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.message_view).visibility)
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.btn_close).visibility)
        activity.findViewById<Button>(R.id.btn_finish).performClick()
        assertEquals("didSelectNext;didSelectFinish;", actions(viewModel))
    }

    @Test
    fun aFailedUpdateShowsTheFailureWithoutTheSupportBanner() {
        val (activity, viewModel) = open("""{
            beforeYouBeginText: 'Before you begin',
            updatePermissionBodyText: 'Body',
            receiptData: { status: 'FAIL', receiptNumber: '', timestamp: '15/12/2026 10:00' },
            receiptInformation: {}
        }""")
        moveTo(viewModel, State.BEFORE_YOU_BEGIN)
        moveTo(viewModel, State.UPDATE_PERMISSION)
        moveTo(viewModel, State.RECEIPT)

        assertEquals(activity.getString(R.string.error), activity.findViewById<TextView>(R.id.ppe_receipt_state).text.toString())
        assertEquals(activity.getString(R.string.ppe_receipt_paragraph_failure),
            activity.findViewById<TextView>(R.id.ppe_receipt_paragraph).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.message_view).visibility)
    }

    @Test
    fun theUnableToUpdateScreenShowsTheSafetyMessageAndAMoveTheFlowDoesNotAllowThrows() {
        val (activity, viewModel) = open("""{ safetyConcernsText: 'We cannot change this online.' }""")

        moveTo(viewModel, State.UNABLE_TO_UPDATE)
        assertEquals("We cannot change this online.",
            activity.findViewById<TextView>(R.id.message_text).text.toString().trim())

        assertThrows(RuntimeException::class.java) { viewModel.updateState(State.RECEIPT) }
    }
}
