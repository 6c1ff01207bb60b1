package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.preferences.AppPreferences
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import onboarding.FirstPageFragment
import onboarding.LastPageFragment
import onboarding.SecondPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    private fun <T> withOnBoarding(block: (ActivityController<OnBoardingActivity>) -> T): T {
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        try {
            ShadowLooper.idleMainLooper()
            return block(controller)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun OnBoardingActivity.pager() = findViewById<ViewPager2>(R.id.pager)
    private fun OnBoardingActivity.button(id: Int) = findViewById<Button>(id)

    private fun OnBoardingActivity.shownPage() =
        supportFragmentManager.fragments.single { it.isResumed }

    @Test
    fun opensOnTheFirstPageWithNextAndSkipButNoBack() = withOnBoarding { controller ->
        val activity = controller.get()
        assertEquals(0, activity.pager().currentItem)
        assertTrue(activity.shownPage() is FirstPageFragment)
        assertEquals(View.GONE, activity.button(R.id.btn_back).visibility)
        assertEquals(View.VISIBLE, activity.button(R.id.btn_next).visibility)
        assertEquals(View.VISIBLE, activity.button(R.id.btn_skip).visibility)
        assertEquals(View.GONE, activity.button(R.id.btn_finish).visibility)
    }

    @Test
    fun nextAdvancesThroughThePagesAndTheLastPageOffersFinishOnly() = withOnBoarding { controller ->
        val activity = controller.get()
        activity.button(R.id.btn_next).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.pager().currentItem)
        assertTrue(activity.shownPage() is SecondPageFragment)
        assertEquals(View.VISIBLE, activity.button(R.id.btn_back).visibility)
        assertEquals(View.VISIBLE, activity.button(R.id.btn_next).visibility)

        activity.button(R.id.btn_next).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.pager().currentItem)
        assertTrue(activity.shownPage() is LastPageFragment)
        assertEquals(View.GONE, activity.button(R.id.btn_next).visibility)
        assertEquals(View.GONE, activity.button(R.id.btn_skip).visibility)
        assertEquals(View.VISIBLE, activity.button(R.id.btn_finish).visibility)

        activity.button(R.id.btn_back).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.pager().currentItem)
    }

    @Test
    fun systemBackStepsBackAPageAndOnTheFirstPageKeepsTheScreenOpen() = withOnBoarding { controller ->
        val activity = controller.get()
        activity.button(R.id.btn_next).performClick()
        ShadowLooper.idleMainLooper()

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.pager().currentItem)

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.pager().currentItem)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun skipClosesTheScreenAndStoresThatOnBoardingWasShownWhereTheLandingPageReadsIt() = withOnBoarding { controller ->
        val activity = controller.get()
        AppPreferences.getInstance().setString(PreferencesEnum.SHOW_ONBOARDING_SCREEN, "true")

        activity.button(R.id.btn_skip).performClick()

        assertTrue(activity.isFinishing)
        assertEquals("false", AppPreferences.getInstance().getString(PreferencesEnum.SHOW_ONBOARDING_SCREEN, "true"))
    }
}
