package au.gov.welsarix.elvinor.inm.presentationmodel

import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.inm.rhino.InmJs
import bolts.Task
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SummaryFetchTest {

    private lateinit var model: INMPresentationModel
    private val server = MockWebServer()

    @Before
    fun setUp() {
        model = INMPresentationModel(RuntimeEnvironment.getApplication())
        model.inmJs = InmJs().apply { init() }
        val cx = Context.enter()
        try {
            cx.optimizationLevel = -1
            // stands in for the script's view model, which takes the fetched summary
            model.inmJs.vm = cx.evaluateString(
                model.inmJs.sharedJsScope,
                "({ didGetDataWithResult: function(result) { this.summary = result; } })", "test", 1, null
            ) as NativeObject
        } finally {
            Context.exit()
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun <T> finish(task: Task<T>) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!task.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(task.isCompleted)
    }

    @Test
    fun theFetchedSummaryGoesToTheScriptAndTheLoaderCloses() {
        server.enqueue(MockResponse().setBody("{\"d\":{\"results\":[]}}"))

        finish(model.fetchSummary(server.url("/summary").toString()))

        assertEquals("/summary", server.takeRequest().path)
        assertEquals("{\"d\":{\"results\":[]}}", model.inmJs.vm.get("summary", model.inmJs.vm))
        assertEquals(View.GONE, model.liveLoadingFullScreen.value)
        assertNull(EventBusHolder.getInstance().eventBus.getStickyEvent(AlertEvent::class.java))
    }

    @Test
    fun aFailedFetchAlertsAndItsOkFinishesTheScreen() {
        server.enqueue(MockResponse().setResponseCode(500))

        finish(model.fetchSummary(server.url("/summary").toString()))

        val alert = EventBusHolder.getInstance().eventBus.getStickyEvent(AlertEvent::class.java)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.inm_service_error_title), alert.title)
        assertEquals(View.GONE, model.liveLoadingFullScreen.value)
        // the script gets no result
        assertEquals(Scriptable.NOT_FOUND, model.inmJs.vm.get("summary", model.inmJs.vm))

        alert.onClickListener.onClick()
        assertTrue(EventBusHolder.getInstance().eventBus.getStickyEvent(FinishEvent::class.java) != null)
    }
}
