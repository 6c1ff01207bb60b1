package au.gov.welsarix.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** How the review information view lays out the review map a flow gives it. */
@RunWith(RobolectricTestRunner::class)
class ReviewInformationViewTest {

    private val controller: ActivityController<Activity> = Robolectric.buildActivity(Activity::class.java)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun view(): ReviewInformationView {
        val activity = controller.setup().get()
        activity.setTheme(R.style.AppTheme)
        // Row bindings run once the view is on screen.
        return ReviewInformationView(activity, Robolectric.buildAttributeSet().build()).also { activity.setContentView(it) }
    }

    private fun section(label: String, editAction: String?, content: List<Map<String, Any>>): Map<String, Any> =
        mutableMapOf<String, Any>("type" to "REVIEW_HEADING_SECTION", "label" to label, "content" to content)
            .apply { editAction?.let { put("editAction", it) } }

    private fun row(type: String, vararg values: String): Map<String, Any> =
        mapOf("type" to type, "cells" to values.map { mapOf("value" to it) })

    private fun review(vararg sections: Map<String, Any>): Map<String, Any> =
        mapOf("type" to "EDITABLE_REVIEW_INFORMATION", "headingSections" to sections.toList())

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun onlyTwoCellRowsAreDrawnAndASummaryRowFollowsADivider() {
        val view = view()

        view.generateView(review(section("Rent", "editRent", listOf(mapOf("type" to "TABLE", "rows" to listOf(
            row("DATA", "Amount", "$420.00"),
            row("DATA", "From", "To", "Frequency"),
            row("SUMMARY", "Total", "$840.00")))))))
        shadowOf(Looper.getMainLooper()).idle()

        // heading, the two-cell row, the divider, the summary row; the three-cell row is left out
        assertEquals(4, view.childCount)
        assertEquals("Rent", text(view.getChildAt(0), R.id.review_label))
        assertEquals("$420.00", text(view.getChildAt(1), R.id.review_row_value))
        assertEquals("Total", text(view.getChildAt(3), R.id.review_row_label))
    }

    @Test
    fun aSectionWithoutContentIsLeftOutAndOnlyHeadingsWithAnEditActionOfferEditing() {
        val view = view()
        val tapped = mutableListOf<String>()

        view.generateView(review(
            section("Partner", "editPartner", emptyList()),
            section("Home address", null, listOf(mapOf("type" to "TEXT", "value" to "1 Main St, Sydney NSW 2000")))
        ), onTappedListener = { tapped += it })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, view.childCount)
        assertEquals("Home address", text(view.getChildAt(0), R.id.review_label))
        assertEquals(View.GONE, view.getChildAt(0).findViewById<View>(R.id.review_label_edit).visibility)
        assertEquals("1 Main St, Sydney NSW 2000", text(view.getChildAt(1), R.id.review_text))

        // a new review replaces the old one
        view.generateView(review(section("Email", "editEmail", listOf(mapOf("type" to "TEXT", "value" to "alex@example.com")))),
            onTappedListener = { tapped += it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, view.childCount)
        view.getChildAt(0).findViewById<View>(R.id.review_label_edit).performClick()
        assertEquals(listOf("editEmail"), tapped)
    }
}
