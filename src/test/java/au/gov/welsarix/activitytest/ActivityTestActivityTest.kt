package au.gov.welsarix.activitytest

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.common.core.main.JsEngineHolder
import app.common.core.main.NavigationIds
import au.gov.welsarix.activitytest.events.ShowDeclarationEvent
import au.gov.welsarix.activitytest.events.TransitionToViewEvent
import au.gov.welsarix.activitytest.screens.CurrentActivitiesView
import au.gov.welsarix.activitytest.viewmodels.ActivityTestViewModel
import au.gov.welsarix.activitytest.views.ActivityDetails
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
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

@RunWith(RobolectricTestRunner::class)
class ActivityTestActivityTest {

    private var controller: ActivityController<ActivityTestActivity>? = null

    private fun launch(): ActivityTestActivity {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = ActivityTestActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        return Robolectric.buildActivity(ActivityTestActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    @Test
    fun theScriptsStateChangeShowsThatStatesScreen() {
        val activity = launch()

        JsEngineHolder.eventBus().post(TransitionToViewEvent(State.CURRENT_ACTIVITIES))
        shadowOf(Looper.getMainLooper()).idle()
        val sceneRoot = activity.findViewById<ViewGroup>(ViewIds.scene_root)
        assertTrue(sceneRoot.getChildAt(0) is CurrentActivitiesView)

        JsEngineHolder.eventBus().post(TransitionToViewEvent(State.ACTIVITY_DETAILS))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sceneRoot.getChildAt(0) is ActivityDetails)
    }

    @Test
    fun returningToTheDashboardClosesTheTestWithoutAResult() {
        val activity = launch()

        ReturnToDashboardEvent().postSticky()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(JsEngineHolder.eventBus().getStickyEvent(ReturnToDashboardEvent::class.java))
    }

    @Test
    fun theNavigationBarFollowsTheStateAndTheDoneButtonRequest() {
        val viewModel = ActivityTestViewModel()
        assertEquals(NavigationIds.empty, viewModel.navigationXml)

        viewModel.jsState = "SUMMARY"
        assertEquals(NavigationIds.back, viewModel.navigationXml)
        viewModel.jsShowDoneButton = true
        assertEquals(NavigationIds.done, viewModel.navigationXml)
        viewModel.jsShowDoneButton = null
        assertEquals(NavigationIds.back, viewModel.navigationXml)

        viewModel.jsState = "REMOVE"
        assertEquals(NavigationIds.detail, viewModel.navigationXml)
        viewModel.jsState = "RECEIPT"
        assertEquals(NavigationIds.empty, viewModel.navigationXml)
    }

    @Test
    fun theDeclarationOpensOnlyOnceItsContentHasArrived() {
        val received = mutableListOf<ShowDeclarationEvent>()
        val subscriber = object {
            @Suppress("unused")
            fun onEvent(event: ShowDeclarationEvent) {
                received.add(event)
            }
        }
        JsEngineHolder.eventBus().register(subscriber)
        try {
            val viewModel = ActivityTestViewModel()
            viewModel.declarationVisible = true
            assertTrue(received.isEmpty())

            viewModel.jsDeclaration = mapOf("html" to "I declare", "acceptAction" to "accept", "cancelAction" to "cancel")
            viewModel.declarationVisible = true
            assertEquals(1, received.size)
            assertEquals("I declare", received[0].html)
            assertEquals("accept", received[0].acceptAction)
        } finally {
            JsEngineHolder.eventBus().unregister(subscriber)
        }
    }
}
