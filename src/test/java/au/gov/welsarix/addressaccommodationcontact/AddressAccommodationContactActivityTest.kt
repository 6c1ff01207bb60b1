package au.gov.welsarix.addressaccommodationcontact

import android.os.Looper
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToCarersEvent
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToDLSEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AddressAccommodationContactActivityTest {

    private var controller: ActivityController<AddressAccommodationContactActivity>? = null

    private fun launch(): AddressAccommodationContactActivity {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = AddressAccommodationContactActivity.createIntent(RuntimeEnvironment.getApplication(), session, "Alex")
        return Robolectric.buildActivity(AddressAccommodationContactActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    @Test
    fun caringDetailsAreHandedToTheCaringFlowWhichReplacesThisOne() {
        val activity = launch()

        TransitionToCarersEvent().postSticky()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(UpdateTortaRexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun documentsAreHandedToTheUploadFlowWhichReplacesThisOne() {
        val activity = launch()

        TransitionToDLSEvent("task-1").postSticky()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(UploadDocumentsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
