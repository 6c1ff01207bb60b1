package au.gov.welsarix.elvinor.erdi

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.erdi.activities.ErdiMainActivity
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge
import au.gov.welsarix.elvinor.reviewforms.widgets.TextQuestionMultiLineView
import au.gov.welsarix.elvinor.reviewforms.ReviewFlowDriver
import au.gov.welsarix.elvinor.reviewforms.all
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The earnings review from the program's start on its script (jssrc/dist/erdi.umd.js): the
 * customer's earnings review task, started as an extension, moves the due date at the backend and
 * goes on to the summary and the employer list, which holds the customer until each employer is
 * checked; an employer's details draw as the review form's text rows, and a changed ABN reaches
 * the script, whose check puts its message on the row.
 */
@RunWith(RobolectricTestRunner::class)
class EarningsReviewFlowTest {

    private val flow = ReviewFlowDriver("""{"ID": "5201", "TYPE": "ERDI", "STATUS": "N", "DATA": {"DUE_DATE": "2026-12-28", "CART_REQUIRED": "true"}}""")

    @After
    fun tearDown() {
        flow.close()
        ErdiBridge.cleanup()
    }

    private fun ErdiMainActivity.content(): View = findViewById(R.id.root)

    private fun ErdiMainActivity.heading() = findViewById<TextView>(R.id.tv_heading).text.toString()

    private fun ErdiMainActivity.on(title: String) = flow.waitFor(title) { heading().takeIf { it == title } }

    private fun ErdiMainActivity.tick() =
        flow.tap(findViewById<NavigationPager>(R.id.navigation_bar).findViewByTag(getString(R.string.erdi_tick_icon)))

    @Test
    fun moreTimeMovesTheDueDateEveryEmployerMustBeCheckedAndAnEditedAbnIsChecked() {
        val review = flow.start(ErdiMainActivity::class.java, flow.startTheTask(ErdiMainActivity::class.java))

        review.on("More time")
        flow.waitFor("the new due date") { review.content().all<TextView>().firstOrNull { it.text == "Your due date is now 2027-01-11." } }
        assertEquals("2027-01-11", flow.stored("erdi").get("dueDate").asString)
        review.tick()
        review.on("Earnings review")
        flow.tapText({ review.content() }, "Employers")
        review.on("Your employers")
        review.tick()

        val alert = flow.waitFor("the alert") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val message = alert.window!!.decorView.all<TextView>().joinToString(" ") { it.text.toString() }
        assertTrue(message, message.contains("Check the details of each employer before you go on."))
        assertEquals("Your employers", review.heading())
        alert.dismiss()

        flow.tapText({ review.content() }, "Check details")
        review.on("Employer details")
        val abn = flow.waitFor("the ABN row") {
            review.content().all<TextQuestionMultiLineView>().firstOrNull { it.value == "51824753556" }
        }
        assertTrue(review.content().all<TextQuestionMultiLineView>().any { it.value == "Springfield Bakery" })
        flow.idle(400)
        abn.editTextView.setText("123")
        abn.editTextView.onEditorAction(EditorInfo.IME_ACTION_DONE)
        review.tick()
        flow.waitFor("the ABN's message") { abn.errorText.text?.toString()?.takeIf { it == "An ABN has 11 digits" } }
        assertEquals("Employer details", review.heading())
    }
}
