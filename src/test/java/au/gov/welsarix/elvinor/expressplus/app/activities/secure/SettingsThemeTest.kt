package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.view.View
import androidx.preference.PreferenceManager
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.AocTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsThemeTest {

    private val themeKey = "au.gov.welsarix.centrelinkexpressplus.aoc.background.pref"

    private fun storedTheme() =
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt(themeKey, -1)

    private fun <T> withTheme(block: (SettingsTheme) -> T): T {
        val controller = Robolectric.buildActivity(SettingsTheme::class.java).setup()
        try {
            return block(controller.get())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun SettingsTheme.item(theme: AocTheme) = findViewById<View>(theme.ordinal)
    private fun SettingsTheme.checkVisibility(theme: AocTheme) = item(theme).findViewById<View>(R.id.checkboxIv).visibility
    private fun SettingsTheme.phoneImage() = shadowOf(findViewById<android.widget.ImageView>(R.id.phoneIv).drawable).createdFromResId

    @Test
    fun opensWithTheDefaultThemeTickedAndStored() = withTheme { activity ->
        assertEquals(AocTheme.AOC_THEME_NONE.ordinal, storedTheme())
        assertEquals(View.VISIBLE, activity.checkVisibility(AocTheme.AOC_THEME_NONE))
        assertEquals(View.INVISIBLE, activity.checkVisibility(AocTheme.AOC_THEME_TORRES_STRAIGHT))
        assertEquals(R.drawable.bm_background, activity.phoneImage())
    }

    @Test
    fun choosingAThemeStoresItMovesTheTickAndShowsItsArtwork() {
        withTheme { activity ->
            activity.item(AocTheme.AOC_THEME_TORRES_STRAIGHT).performClick()

            assertEquals(AocTheme.AOC_THEME_TORRES_STRAIGHT.ordinal, storedTheme())
            assertEquals(View.VISIBLE, activity.checkVisibility(AocTheme.AOC_THEME_TORRES_STRAIGHT))
            assertEquals(View.INVISIBLE, activity.checkVisibility(AocTheme.AOC_THEME_NONE))
            assertEquals(R.drawable.bm_phone_theme_tsi, activity.phoneImage())
            val label = activity.getString(R.string.bm_setting_theme_tsi)
            assertEquals("$label. ${activity.getString(R.string.selected)}",
                activity.item(AocTheme.AOC_THEME_TORRES_STRAIGHT).contentDescription)
            assertEquals(activity.getString(R.string.bm_setting_theme_default),
                activity.item(AocTheme.AOC_THEME_NONE).contentDescription)
        }
        // Opened again, the screen shows the stored choice.
        withTheme { activity ->
            assertEquals(AocTheme.AOC_THEME_TORRES_STRAIGHT.ordinal, storedTheme())
            assertEquals(View.VISIBLE, activity.checkVisibility(AocTheme.AOC_THEME_TORRES_STRAIGHT))
            assertEquals(View.INVISIBLE, activity.checkVisibility(AocTheme.AOC_THEME_NONE))
        }
    }
}
