package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.shared.core.express.landing.page.factories.LandingPageViewModelFactory
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.landingpage.NonScrollableViewPager
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.LettersService.InboxState
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LandingPagePagerFragmentTest {

    private lateinit var controller: ActivityController<AppCompatActivity>

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /** The pager in an activity that holds the landing page's view model, as the landing page does. */
    private fun showPager(): LandingPagePagerFragment {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        ViewModelProvider(activity, LandingPageViewModelFactory(
            activity.application,
            IsamContext("1234567890", "can", "gsk-1", 3),
            PortalMenuData("1234567890", "gsk-1", "http://localhost", "2026-12-15", "[]", "http://localhost/logout", ""),
            RemoteConfig("[]")))[LandingPageViewModel::class.java]
        val pager = LandingPagePagerFragment.newInstance { Fragment() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager).commitNow()
        ShadowLooper.idleMainLooper()
        return pager
    }

    @Test
    fun theNavBarSwitchesBetweenTheFiveTabs() {
        val pager = showPager()
        val navBar = pager.requireView().findViewById<BottomNavigationView>(R.id.bm_navbar)
        val pages = pager.requireView().findViewById<NonScrollableViewPager>(R.id.landing_page_pager)

        navBar.selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()
        assertEquals(4, pages.currentItem)

        navBar.selectedItemId = R.id.bottom_nav_assistant
        ShadowLooper.idleMainLooper()
        assertEquals(3, pages.currentItem)
    }

    @Test
    fun theInboxBadgeCountsUnreadLettersUntilTheTabIsLocked() {
        val pager = showPager()
        val navBar = pager.requireView().findViewById<BottomNavigationView>(R.id.bm_navbar)

        pager.refreshNavBar(InboxState.LETTERS_UNREAD, 3, navBar)
        assertEquals(3, navBar.getBadge(R.id.bottom_nav_inbox)?.number)

        // unread with no count shows no badge, as read letters do
        pager.refreshNavBar(InboxState.LETTERS_UNREAD, 0, navBar)
        assertNull(navBar.getBadge(R.id.bottom_nav_inbox))

        pager.lockInboxTab()
        pager.refreshNavBar(InboxState.LETTERS_UNREAD, 5, navBar)
        assertNull(navBar.getBadge(R.id.bottom_nav_inbox))
    }
}
