package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.widget.LinearLayout
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun eachRowStartsItsScreen() {
        val controller = Robolectric.buildActivity(Settings::class.java).setup()
        try {
            val activity = controller.get()
            // setupItem gives each row its number as its id.
            val expected = listOf(
                1 to (HistoryActivity::class.java to R.string.bm_setting_history),
                2 to (SettingsPrivacy::class.java to R.string.bm_setting_privacy),
                3 to (SettingsLicenses::class.java to R.string.bm_setting_licenses),
                4 to (SettingsTermsAndConditions::class.java to R.string.bm_setting_terms),
                5 to (SettingsTheme::class.java to R.string.bm_setting_theme))
            for ((rowId, screen) in expected) {
                val row = activity.findViewById<LinearLayout>(rowId)
                assertEquals(activity.getString(screen.second), row.findViewById<TextView>(R.id.contentTv).text.toString())
                row.performClick()
                assertEquals(screen.first.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
