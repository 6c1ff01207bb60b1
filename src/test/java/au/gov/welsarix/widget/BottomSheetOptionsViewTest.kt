package au.gov.welsarix.widget

import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.common.model.Option
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetOptionsViewTest {

    @After
    fun tearDown() {
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun dialogWith(options: List<Option>): Pair<android.app.Dialog, LinearLayout> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BottomSheetOptionsView.show(activity, options)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        return dialog to dialog.findViewById(R.id.bottom_sheet_options_List)
    }

    @Test
    fun eachOptionIsARowAndTappingOneClosesTheSheetAndPostsIt() {
        val call = Option.createUrlOption("Call\u00a0us", "tel:1")
        val (dialog, rows) = dialogWith(listOf(Option.createUrlOption("Write", "mailto:a"), call))

        assertEquals(2, rows.childCount)
        assertEquals("Call us", rows.getChildAt(1).findViewById<TextView>(R.id.title).text.toString())

        rows.getChildAt(1).performClick()
        assertFalse(dialog.isShowing)
        assertSame(call, EventBus.getDefault().getStickyEvent(OptionEvent::class.java).option)
    }

    @Test
    fun cancelClosesTheSheetWithoutAnEvent() {
        val (dialog, rows) = dialogWith(listOf(Option.createUrlOption("Write", "mailto:a")))

        dialog.findViewById<TextView>(R.id.bottom_sheet_options_Cancel).performClick()
        assertFalse(dialog.isShowing)
        assertNull(EventBus.getDefault().getStickyEvent(OptionEvent::class.java))
    }
}
