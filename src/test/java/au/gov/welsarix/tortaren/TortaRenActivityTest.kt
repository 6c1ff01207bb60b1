package au.gov.welsarix.tortaren

import android.os.Looper
import android.view.View
import app.common.core.main.JsEngineHolder
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.tortaren.events.ProgressChangeEvent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TortaRenActivityTest {

    private var controller: ActivityController<TortaRenActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    @Test
    fun theProgressBarShowsForProgressAndHidesForANegativeValue() {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), session, null)
        val activity = Robolectric.buildActivity(TortaRenActivity::class.java, intent).also { controller = it }.setup().get()
        val progressBar = activity.findViewById<View>(ViewIds.progress_bar)

        JsEngineHolder.eventBus().post(ProgressChangeEvent(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, progressBar.visibility)

        JsEngineHolder.eventBus().post(ProgressChangeEvent(-1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, progressBar.visibility)
    }

    @Test
    fun theCartReviewTaskIsHandedToTheScriptAsItsDueDateAndReason() {
        assertEquals("{}", TortaRenActivity.buildCartReviewJson(null))

        val task = au.gov.welsarix.elvinor.tasks.model.tasks.CARTReviewTask("1", null, JSONObject())
        val json = JSONObject(TortaRenActivity.buildCartReviewJson(task))
        assertEquals(task.description ?: JSONObject.NULL, json.opt("dueDate") ?: JSONObject.NULL)
        assertEquals(task.status ?: JSONObject.NULL, json.opt("dueDateReason") ?: JSONObject.NULL)
    }
}
