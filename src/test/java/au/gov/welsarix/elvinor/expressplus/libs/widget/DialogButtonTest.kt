package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "mdpi")
class DialogButtonTest {

    @Test
    fun builtButtonShowsTheLabelAndRunsBothClickHandlersInOrder() {
        val calls = mutableListOf<String>()
        val dialogButton = DialogButton("Continue", R.style.bt_button_primary_modal_information) { calls.add("listener") }
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

        val button = dialogButton.createButton(context) { calls.add("onClick") }
        button.performClick()

        assertEquals("Continue", button.text.toString())
        assertEquals(60, button.minHeight)
        assertEquals(listOf("onClick", "listener"), calls)
    }

    @Test
    fun scriptButtonStylesIgnoreCaseAndFallBackToPrimary() {
        assertEquals(R.style.bt_button_secondary_modal_info, DialogButton.resolveStyle("info", "secondary"))
        assertEquals(R.style.bt_button_tertiary_modal, DialogButton.resolveStyle("info", "Tertiary"))
        assertEquals(R.style.bt_button_primary_modal_information, DialogButton.resolveStyle("info", "unknown"))
    }

    @Test
    fun labelFromAMissingResourceIsEmpty() {
        assertTrue(DialogButton(0, R.style.bt_button_tertiary_modal).isLabelEmpty())
        assertFalse(DialogButton("OK", R.style.bt_button_tertiary_modal).isLabelEmpty())
    }
}
