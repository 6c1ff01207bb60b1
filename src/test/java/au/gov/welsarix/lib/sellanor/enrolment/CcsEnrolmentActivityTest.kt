package au.gov.welsarix.lib.sellanor.enrolment

import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import app.shared.core.lib.enrolment.feature.AppServices
import app.shared.core.module.res.NavigationIds
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel
import au.gov.welsarix.widget.NavigationPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The enrolment flow: navigation bar taps reach the script once, and each state has its bar. */
@RunWith(RobolectricTestRunner::class)
class CcsEnrolmentActivityTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var controller: ActivityController<CcsEnrolmentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun previousOnTheNavigationBarSendsBackToTheScriptOnce() {
        val intent = CcsEnrolmentActivity.createIntent(RuntimeEnvironment.getApplication(), session, "crn-1")
        val activity = Robolectric.buildActivity(CcsEnrolmentActivity::class.java, intent).also { controller = it }.setup().get()
        idle()
        val engine = AppServices.jsEngine()
        engine.loadScript(
            "this['dhs-ccs-enrolment'] = { backs: 0, dispatchAction: function (name) { if (name === 'didSelectBack') this.backs++; } };",
            "dhs-ccs-enrolment"
        )

        val item = NavigationPager.Item().apply { title = activity.getString(R.string.cen_previous) }
        EventBusHolder.getInstance().eventBus.post(NavigationPager.NavigationItemClickEvent(View(activity), item))
        idle()

        assertEquals(1, (engine.getProperty(engine.getLibraryContext("dhs-ccs-enrolment"), "backs") as Number).toInt())
    }

    /** Done shows on the enrolment summary only when the script asks; the reason screen always has it. */
    @Test
    fun navigationBarFollowsStateAndDoneFlag() {
        val viewModel = CcsEnrolmentViewModel()
        viewModel.jsState = "ENROLMENT_SUMMARY"
        idle()
        assertEquals(NavigationIds.standardNavigation, viewModel.navigationXml)

        viewModel.jsShowDoneButton = true
        idle()
        assertEquals(NavigationIds.doneNavigation, viewModel.navigationXml)

        viewModel.jsState = "RECEIPT"
        idle()
        assertEquals(NavigationIds.defaultNavigation, viewModel.navigationXml)
    }
}
