package au.gov.welsarix.widget

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class WidgetBottomSheetDialogsTest {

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

    /** The declaration sheet shows its default texts; accepting runs only the accept callback, once. */
    @Test
    fun declarationAcceptedRunsOnlyTheAcceptCallback() {
        DeclarationDialog.showDefault(activity, "<p>I declare</p>", { calls += "accepted" }, { calls += "cancelled" })
        val dialog = latestDialog()

        assertEquals("Ready to submit?", dialog.findViewById<TextView>(R.id.declarationHeading).text.toString())
        val accept = dialog.findViewById<Button>(R.id.declarationAcceptButton)
        assertEquals("Accept and submit", accept.text.toString())

        accept.performClick()
        dialog.findViewById<ImageButton>(R.id.declarationCloseButton).performClick()

        assertEquals(listOf("accepted"), calls)
        assertFalse(dialog.isShowing)
    }

    /** The confirm sheet holds the caller's content; without a share callback its share button is hidden. */
    @Test
    fun confirmSheetCancelCountsAsNegativeOnce() {
        BottomSheetConfirmDialog.show(
            activity, R.layout.dhs_markdown_text_view, null, "Delete document?", "Keep", "Delete",
            { calls += "negative" }, { calls += "positive" }
        )
        val dialog = latestDialog()

        assertEquals("Delete document?", dialog.findViewById<TextView>(R.id.tv_bottom_sheet_heading).text.toString())
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.btn_bottom_sheet_share).visibility)
        assertTrue(dialog.findViewById<View>(R.id.markdown_text) != null)

        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<Button>(R.id.btn_bottom_sheet_positive).performClick()

        assertEquals(listOf("negative"), calls)
    }

    /** The help sheet falls back to the default title and close text; links go to the caller and close dismisses it. */
    @Test
    fun helpSheetHandsLinksToTheCallerAndCloses() {
        BsHelpDialog.showWithLinkCallback(activity, "<a href=\"https://example.test/help\">More</a>") { calls += it }
        val dialog = latestDialog()

        assertEquals("Help", dialog.findViewById<TextView>(R.id.helpTitle).text.toString())
        val webView = dialog.findViewById<android.webkit.WebView>(R.id.webView)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://example.test/help"))
        assertEquals(listOf("https://example.test/help"), calls)

        val close = dialog.findViewById<Button>(R.id.helpCloseButton)
        assertEquals("Close", close.text.toString())
        close.performClick()
        assertFalse(dialog.isShowing)
    }
}
