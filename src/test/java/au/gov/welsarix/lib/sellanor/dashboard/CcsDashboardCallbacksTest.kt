package au.gov.welsarix.lib.sellanor.dashboard

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.V8JSEngine
import au.gov.welsarix.lib.sellanor.dashboard.events.LaunchCcsAddChild
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard script's launch actions become library starts for the landing page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CcsDashboardCallbacksTest {

    private val engine = V8JSEngine()
    private val started = mutableListOf<StartLibraryActivityEvent>()

    fun onEvent(event: StartLibraryActivityEvent) {
        started += event
    }

    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.unregister(this)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        engine.destroy()
    }

    @Test
    fun scriptLaunchesAttendanceForAChildAndAddChildWithoutAClaim() {
        EventBusHolder.getInstance().eventBus.register(this)
        engine.loadScript(
            """
            this['dhs-ccs-dashboard'] = {
                attendance: function () { this.onLaunchAttendance('CHILD-1'); },
                addChild: function () { this.onLaunchAddChild(42, 'guid-7'); }
            };
            """.trimIndent(), "dhs-ccs-dashboard"
        )
        JSSetup.processAnnotations(engine, CcsDashboardCallbacks(emptyMap(), engine))

        engine.callMethod("dhs-ccs-dashboard", "attendance")
        val event = started.single()
        assertEquals(LibraryName.ATTENDANCE, event.libraryName)
        assertEquals("CHILD-1", event.args[StartLibraryActivityEvent.CHILD_CRN_KEY])

        // A claim id that is no string is dropped; the add-child launch still goes out.
        engine.callMethod("dhs-ccs-dashboard", "addChild")
        val addChild = EventBusHolder.getInstance().eventBus.getStickyEvent(LaunchCcsAddChild::class.java)
        assertNull(addChild.claimId)
        assertEquals("guid-7", addChild.claimGuid)
    }
}
