package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.app.Activity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsWebPagesTest {

    /** The page the web view was given, waiting for the background read to post it. */
    private fun loadedPage(activity: Activity): String? {
        val webView = activity.findViewById<DhsWebView>(R.id.webview)
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            shadowOf(webView).lastLoadDataWithBaseURL?.let { return it.data }
            Thread.sleep(20)
        }
        return null
    }

    private fun opensAndShows(activityClass: Class<out Activity>, heading: String) {
        val controller = Robolectric.buildActivity(activityClass).setup()
        try {
            val page = loadedPage(controller.get())
            assertTrue(page, page!!.contains(heading))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun privacyOpensAndShowsThePrivacyPage() = opensAndShows(SettingsPrivacy::class.java, "<h1>Privacy</h1>")

    @Test
    fun termsOpenAndShowTheTermsPage() = opensAndShows(SettingsTermsAndConditions::class.java, "<h1>Terms and conditions</h1>")

    @Test
    fun closingBeforeThePauseEndsLoadsNothing() {
        val controller = Robolectric.buildActivity(SettingsPrivacy::class.java).setup()
        val webView = controller.get().findViewById<DhsWebView>(R.id.webview)
        controller.pause().stop().destroy()

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(webView).lastLoadDataWithBaseURL)
    }
}
