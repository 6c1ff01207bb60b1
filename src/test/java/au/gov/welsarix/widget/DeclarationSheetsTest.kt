package au.gov.welsarix.widget

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeclarationSheetsTest {

    private val controller: ActivityController<Activity> = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = controller.get().apply { setTheme(R.style.Theme_MaterialComponents_Light) }
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() {
        controller.destroy()
    }

    private fun latestDialog(): android.app.Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    /** The bottom-sheet declaration holds the caller's layout; accepting runs only the accept callback, once. */
    @Test
    fun bsDeclarationShowsContentAndAcceptsOnce() {
        BsDeclarationDialog.show(activity, R.layout.dhs_markdown_text_view, null, { calls += "accepted" }, { calls += "cancelled" })
        val dialog = latestDialog()

        val content = dialog.findViewById<FrameLayout>(R.id.declarationFrameLayout)
        assertNotNull(content.findViewById(R.id.markdown_text))

        dialog.findViewById<Button>(R.id.declarationAcceptButton).performClick()
        dialog.findViewById<ImageButton>(R.id.declarationCloseButton).performClick()

        assertEquals(listOf("accepted"), calls)
        assertFalse(dialog.isShowing)
    }

    /** With default buttons the sheet shows the standard texts; a cancel wins over a later accept. */
    @Test
    fun bmDeclarationCancelWinsOverLaterAccept() {
        BmDeclarationDialog.showDefaultButtons(activity, R.layout.dhs_markdown_text_view, null, { calls += "accepted" }, { calls += "cancelled" })
        val dialog = latestDialog()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Declaration", dialog.findViewById<TextView>(R.id.declarationHeading).text.toString())
        assertEquals("Accept", dialog.findViewById<Button>(R.id.declarationAcceptButton).text.toString())

        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<Button>(R.id.declarationAcceptButton).performClick()

        assertEquals(listOf("cancelled"), calls)
        assertFalse(dialog.isShowing)
    }
}
