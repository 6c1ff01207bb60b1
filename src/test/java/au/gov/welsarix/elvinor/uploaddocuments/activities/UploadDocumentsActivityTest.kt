package au.gov.welsarix.elvinor.uploaddocuments.activities

import android.app.Activity
import android.os.Looper
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.events.SuccessfulUploadEvent
import au.gov.welsarix.elvinor.uploaddocuments.fragments.DocumentSelectionFragment
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The upload documents flow's host: its first state, the script's transitions, back and the result. */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentsActivityTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<UploadDocumentsActivity>? = null

    @After
    fun tearDown() {
        // The activity leaves the event bus, so later tests keep their sticky events.
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): UploadDocumentsActivity {
        val intent = UploadDocumentsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        return Robolectric.buildActivity(UploadDocumentsActivity::class.java, intent).setup()
            .also { controller = it; idle() }.get()
    }

    private fun shownScreen(activity: UploadDocumentsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.upload_documents_container)

    @Test
    fun opensOnTheFirstStateWithoutAScreen() {
        val activity = start()

        assertEquals(State.INITIALISING, activity.viewModel.getObservableProperty().state)
        assertEquals(State.INITIALISING, activity.shownState)
        assertNull(shownScreen(activity))
    }

    @Test
    fun theStateTheScriptEntersShowsItsScreen() {
        val activity = start()

        activity.viewModel.getObservableProperty().handleJavaScriptCallbackForState("DOCUMENT_SELECTION")
        idle()

        assertEquals(State.DOCUMENT_SELECTION, activity.shownState)
        assertTrue(shownScreen(activity) is DocumentSelectionFragment)
    }

    @Test
    fun aSuccessfulUploadIsTheFlowsResult() {
        val activity = start()

        SuccessfulUploadEvent("880001", "20261215093000").postSticky()
        idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backOnTheFirstStateLeavesTheFlow() {
        val activity = start()

        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
