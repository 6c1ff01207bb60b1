package au.gov.welsarix.lib.updatecaringdetails

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.updatecaringdetails.events.TitleChangeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.app.core.features.caring.ViewIds

@RunWith(RobolectricTestRunner::class)
class UpdateTortaRexActivityTest {

    private var controller: ActivityController<UpdateTortaRexActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    @Test
    fun theScriptsTitleShowsOnTheToolbar() {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = UpdateTortaRexActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(UpdateTortaRexActivity::class.java, intent).also { controller = it }.setup().get()
        val toolbar = activity.findViewById<Toolbar>(ViewIds.toolbar)

        JsEngineHolder.eventBus().post(TitleChangeEvent("Your caring details"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your caring details", toolbar.title.toString())

        JsEngineHolder.eventBus().post(TitleChangeEvent("Help"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Help", toolbar.title.toString())
    }
}
