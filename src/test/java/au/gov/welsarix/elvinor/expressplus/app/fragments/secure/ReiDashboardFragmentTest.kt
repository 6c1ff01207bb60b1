package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.shared.core.express.landing.page.factories.LandingPageViewModelFactory
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReiDashboardFragmentTest {

    private lateinit var controller: ActivityController<LandingPageActivity>

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theDashboardOpensInTheLandingPageWithItsReportButton() {
        controller = Robolectric.buildActivity(LandingPageActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val landing = ViewModelProvider(activity, LandingPageViewModelFactory(
            activity.application,
            IsamContext("1234567890", "can", "gsk-1", 3),
            PortalMenuData("1234567890", "gsk-1", "http://localhost:1", "2026-12-15", "[]", "http://localhost:1/logout", ""),
            RemoteConfig("[]")))[LandingPageViewModel::class.java]

        val fragment = ReiDashboardFragment.newInstance(false, "en", landing.session)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val report = fragment.requireView().findViewById<Button>(R.id.thirdButton)
        assertEquals(View.VISIBLE, report.visibility)
        assertEquals(activity.getString(R.string.rei_income_title), report.text.toString())
    }
}
