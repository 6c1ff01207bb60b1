package au.gov.welsarix.widget.ui

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import org.robolectric.RuntimeEnvironment
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DhsMessageBoxTest {

    private val attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.stripeColour, "#FF0000")
        .addAttribute(R.attr.text, "Bring your receipts")
        .build()

    @Test
    fun attributesSetTheStripeAndTheTextShownInTheContentFrame() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val box = DhsMessageBox(activity, attrs)

        val stripe = box.findViewById<android.view.View>(R.id.v_stripe)
        assertEquals(Color.RED, (stripe.background as ColorDrawable).color)
        val content = box.findViewById<FrameLayout>(R.id.fl_content)
        assertEquals(1, content.childCount)
        assertEquals("Bring your receipts", (content.getChildAt(0) as TextView).text.toString())

        // A new text replaces the old one; a zero colour leaves the stripe as it is.
        box.setMessageBoxText("Updated")
        box.setStripeColour(0)
        assertEquals(1, content.childCount)
        assertEquals("Updated", (content.getChildAt(0) as TextView).text.toString())
        assertEquals(Color.RED, (stripe.background as ColorDrawable).color)
    }

    @Test
    fun withoutALifecycleOwnerTheTextIsNotShown() {
        val box = DhsMessageBox(RuntimeEnvironment.getApplication(), attrs)

        assertEquals(0, box.findViewById<FrameLayout>(R.id.fl_content).childCount)
    }
}
