package au.gov.welsarix.widget.models.actiontile

import android.app.Application
import android.text.SpannableString
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DhsTextSourceTest {

    @Test
    fun theLastSetterDecidesTheSourceAndItsDefaultLayout() {
        val source = DhsTextSource.Builder().setText("Hello").setStringRes(R.string.dhs_widgets_ok).build()

        assertEquals(DhsTextSource.Source.RESOURCE, source.source)
        assertEquals(R.string.dhs_widgets_ok, source.stringRes)
        assertNull(source.text)
        assertTrue(source.isDefaultLayout)
        assertEquals(R.layout.text_resource, source.layout2)

        val spannable = DhsTextSource.Builder().setSpannable(SpannableString("x")).setLayout(R.layout.dhs_spinner_item).build()
        assertEquals(DhsTextSource.Source.SPANNABLE, spannable.source)
        assertFalse(spannable.isDefaultLayout)
        assertEquals(R.layout.dhs_spinner_item, spannable.layout2)
    }

    @Test
    fun anUntouchedBuilderGivesEmptyTextAndAMissingResourceThrows() {
        val empty = DhsTextSource.Builder().build()
        assertEquals(DhsTextSource.Source.ACTUAL, empty.source)
        assertEquals("", empty.text)

        try {
            DhsTextSource.Builder().setStringRes(-1).build()
            throw AssertionError("expected RuntimeException")
        } catch (e: RuntimeException) {
            assertEquals("stringRes has not been set", e.message)
        }
    }
}
