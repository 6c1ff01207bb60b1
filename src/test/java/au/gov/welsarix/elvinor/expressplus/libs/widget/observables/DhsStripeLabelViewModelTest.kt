package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DhsStripeLabelViewModelTest {

    private val controller: ActivityController<AppCompatActivity> =
        Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity: AppCompatActivity =
        controller.get().apply { setTheme(R.style.AppTheme) }.also { controller.setup() }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * An update renders the markdown label with its link going to the callback, and a mirroring
     * model follows it; a later update without a label keeps the label and the callback.
     */
    @Test
    fun updateRendersMarkdownAndAMirrorFollows() {
        val links = mutableListOf<String>()
        val source = DhsStripeLabelViewModel { links += it }
        val mirror = DhsStripeLabelViewModel()
        mirror.observeFrom(activity, source)

        source.update(activity, stripeColour = R.color.bs_styles_warning, label = "See [rules](https://example.invalid/rules)")
        shadowOf(Looper.getMainLooper()).idle()

        val label = mirror.label.value as Spanned
        assertEquals("See rules", label.toString())
        label.getSpans(0, label.length, ClickableSpan::class.java).single().onClick(View(activity))
        assertEquals(listOf("https://example.invalid/rules"), links)
        assertEquals(R.color.bs_styles_warning, mirror.stripeColour.value)
        assertEquals(View.VISIBLE, mirror.visibility.value)

        source.update(activity, label = null, visibility = View.GONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("See rules", mirror.label.value.toString())
        assertEquals(View.GONE, mirror.visibility.value)
        assertEquals(R.color.bs_styles_warning, mirror.stripeColour.value)
    }
}
