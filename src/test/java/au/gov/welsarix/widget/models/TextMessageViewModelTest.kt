package au.gov.welsarix.widget.models

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextMessageViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun scriptDataSetsLevelColourTextAndTapAction() {
        val taps = mutableListOf<String>()
        val model = TextMessageViewModel()
        model.update(context, mapOf("level" to "WARNING", "label" to "Ignored", "value" to "Report by Friday", "onTapped" to "openReport")) { taps += it }

        assertEquals(ContextCompat.getColor(context, R.color.bs_styles_warning), model.colour)
        assertEquals("Report by Friday", model.label)
        assertEquals(View.VISIBLE, model.getVisibility())
        model.onClick()
        assertEquals(listOf("openReport"), taps)
    }

    @Test
    fun unknownLevelKeepsTheColourAndHiddenOrEmptyTextIsGone() {
        val model = TextMessageViewModel(colour = 7, initLabel = "Hello")
        model.update(context, mapOf("level" to "URGENT", "label" to "Hello", "hidden" to true))

        assertEquals(7, model.colour)
        assertEquals(View.GONE, model.getVisibility())
        model.update(context, mapOf("label" to ""))
        assertEquals(View.GONE, model.getVisibility())
        // No tap action: a click does nothing.
        model.onClick()
    }
}
