package au.gov.welsarix.elvinor.erdi

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.erdi.activities.ErdiMainActivity
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge
import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.EditChoiceView
import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.EditChoiceViewCallable
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge
import au.gov.welsarix.elvinor.reviewforms.widgets.TextQuestionMultiLineView
import au.gov.welsarix.elvinor.reviewforms.widgets.yesnoque.YesNoQuestionView
import au.gov.welsarix.elvinor.reviewforms.ReviewFlowDriver
import au.gov.welsarix.elvinor.reviewforms.all
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The earnings review from the program's start on its script (jssrc/dist/erdi.umd.js): the
 * customer's earnings review task, started as an extension, moves the due date at the backend and
 * goes on to the summary and the employer list, which holds the customer until each employer is
 * checked (each check asks what has changed, a single choice). The form states draw the review form's rows (text, currency, number, yes/no), and what
 * the customer enters reaches the script: its ABN check puts a message on the row, a changed pay
 * shows on the employer list, and self-employment asks the business name once answered yes.
 */
@RunWith(RobolectricTestRunner::class)
class EarningsReviewFlowTest {

    private var flow = ReviewFlowDriver("""{"ID": "5201", "TYPE": "ERDI", "STATUS": "N", "DATA": {"DUE_DATE": "2026-12-28", "CART_REQUIRED": "true"}}""")

    @After
    fun tearDown() {
        flow.close()
        ErdiBridge.cleanup()
        HistoricalAssessmentBridge.cleanup()
    }

    private fun ErdiMainActivity.content(): View = findViewById(R.id.root)

    private fun ErdiMainActivity.heading() = findViewById<TextView>(R.id.tv_heading).text.toString()

    private fun ErdiMainActivity.on(title: String) = flow.waitFor(title) { heading().takeIf { it == title } }

    private fun ErdiMainActivity.row(value: String) =
        flow.waitFor("the row showing '$value'") { content().all<TextQuestionMultiLineView>().firstOrNull { it.value == value } }

    /** Types into a row and presses the keyboard's done, as the customer does. */
    private fun TextQuestionMultiLineView.enter(text: String) {
        flow.idle(400)
        editTextView.setText(text)
        editTextView.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** Scrolls a list to its end (the employer list's "+" footer, the summary's last section): the rows above push it off the screen. */
    private fun ErdiMainActivity.listEnd(list: Int = R.id.your_employers_recycler_view) =
        findViewById<RecyclerView>(list).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }

    private fun ErdiMainActivity.tick() =
        flow.tap(findViewById<NavigationPager>(R.id.navigation_bar).findViewByTag(getString(R.string.erdi_tick_icon)))

    /** The bar's round buttons that show, by their glyphs (help, home and logout aside). */
    private fun ErdiMainActivity.roundButtons() = listOf(R.string.backIcon, R.string.erdi_tick_icon, R.string.erdi_add_icon)
        .map { findViewById<NavigationPager>(R.id.navigation_bar).findViewByTag(getString(it)) as TextView }
        .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /** A review that needs no CART answers opens on its summary, whose bar the script sets before the pager has laid out its buttons. */
    @Test
    fun theBarShowsJustTheButtonsTheScriptAsksForOnTheSummaryItOpensOn() {
        flow.close()
        flow = ReviewFlowDriver("""{"ID": "5201", "TYPE": "ERDI", "STATUS": "N", "DATA": {"DUE_DATE": "2026-12-28"}}""")
        val review = flow.start(ErdiMainActivity::class.java, flow.startTheTask(ErdiMainActivity::class.java))

        review.on("Earnings review")
        flow.idle(1000)
        assertEquals(listOf(review.getString(R.string.erdi_cross_icon)), review.roundButtons())
    }

    @Test
    fun moreTimeMovesTheDueDateAndTheFormRowsTakeTheCustomersAnswers() {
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
        review.on("What has changed?")
        flow.tapText({ review.content() }, "My employer's details or my pay")
        review.on("Employer details")
        review.row("Springfield Bakery")
        val abn = review.row("51824753556")
        abn.enter("123")
        review.tick()
        flow.waitFor("the ABN's message") { abn.errorText.text?.toString()?.takeIf { it == "An ABN has 11 digits" } }
        assertEquals("Employer details", review.heading())
        abn.enter("51824753556")
        review.tick()

        review.on("Earnings")
        review.row("30")
        review.row("$820.00").enter("95000")
        review.tick()
        review.on("Your employers")
        flow.waitFor("the new pay") { review.content().all<TextView>().firstOrNull { it.text == "$950.00 a fortnight" } }
        review.tick()

        review.on("Earnings review")
        flow.tapText({ review.content() }, "Self-employment")
        review.on("Self-employment")
        flow.waitFor("the yes/no row") { review.content().all<YesNoQuestionView>().firstOrNull() }
        assertTrue(review.content().all<TextQuestionMultiLineView>().isEmpty())
        flow.tapText({ review.content() }, "Yes")
        flow.waitFor("the business name row") { review.content().all<TextQuestionMultiLineView>().firstOrNull() }
    }

    /**
     * An employer the customer stopped working for, and a new employer from the list's "+": the
     * employers had before are offered, one taken back fills the details (the form, kept for its
     * state, shows the taken-back employer, not what the rows held before), its earnings are
     * entered, and the review goes through the declaration to the document upload: the stopped
     * employer's separation certificate goes through the document lodgement screens, and the
     * review's receipt then opens in my reviews.
     */
    @Test
    fun anEmployerTakenBackIsSentWithTheReviewAndItsReceiptOpensInMyReviews() {
        val review = flow.start(ErdiMainActivity::class.java, flow.startTheTask(ErdiMainActivity::class.java))
        review.on("More time")
        review.tick()
        review.on("Earnings review")
        flow.tapText({ review.content() }, "Employers")
        review.on("Your employers")
        flow.tapText({ review.content() }, "Stopped working here")
        review.on("Stopped working")
        flow.waitFor("the date row") { review.content().all<TextQuestionMultiLineView>().singleOrNull() }.enter("2026-11-27")
        review.tick()
        review.on("Your employers")

        review.listEnd()
        flow.tapText({ review.content() }, "+")
        review.on("Add an employer")
        flow.tapText({ review.content() }, "Corner Cafe")
        review.on("Employer details")
        review.row("Corner Cafe")
        review.row("33102417032")
        review.tick()
        review.on("Earnings")
        val rows = flow.waitFor("the new employer's earnings rows") {
            review.content().all<TextQuestionMultiLineView>().takeIf { it.size == 2 && it.all { row -> row.value.isEmpty() } }
        }
        rows[0].enter("60000")
        rows[1].enter("12")
        review.tick()
        review.on("Your employers")
        review.listEnd()
        flow.waitFor("the employer taken back") { review.content().all<TextView>().firstOrNull { it.text == "$600.00 a fortnight" } }
        review.tick()

        review.on("Earnings review")
        review.listEnd(R.id.summary_recycler_view)
        flow.tapText({ review.content() }, "Self-employment")
        review.on("Self-employment")
        flow.tapText({ review.content() }, "No")
        review.tick()
        review.on("Earnings review")
        review.tick()
        val declaration = flow.waitFor("the declaration") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // the sheet's title and the sentence agreed to, as the script gives them to the callback
        assertEquals("Declaration", declaration.findViewById<TextView>(R.id.erdi_declaration_title).text.toString())
        val sentence = shadowOf(declaration.findViewById<WebView>(R.id.erdi_declaration_text)).lastLoadDataWithBaseURL.data
        assertEquals("I declare that the information I have given is true and complete.", sentence)
        flow.tap(declaration.findViewById(R.id.erdi_declaration_accept))

        review.on("Upload documents")
        flow.tapText({ review.content() }, "Employment separation certificate")
        val chooser = flow.waitFor("the picture source") { review.supportFragmentManager.findFragmentByTag("PicSourceSelectFragment")?.view }
        flow.tap(chooser.findViewById<Button>(R.id.dls_pic_source_camera))
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "Continue", View.FIND_VIEWS_WITH_TEXT)
        flow.tap(found.first())
        shadowOf(review).receiveResult(shadowOf(review).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        val receipt = flow.waitFor("the receipt") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window!!.decorView.all<TextView>().any { v -> v.text.startsWith("Your earnings") } }
        }
        val stored = flow.stored("erdi")
        val certificate = stored.getAsJsonArray("documents").single().asJsonObject
        assertEquals("Springfield Bakery", certificate.get("employerName").asString)
        assertTrue(certificate.get("completed").asBoolean)
        assertEquals("SUBMITTED", stored.get("status").asString)
        val taken = stored.getAsJsonObject("answers").getAsJsonArray("employers")[1].asJsonObject
        assertEquals("Corner Cafe", taken.get("employerName").asString)
        assertEquals("600.00", taken.get("grossAmount").asString)
        val number = stored.get("receipt").asString
        val text = receipt.window!!.decorView.all<TextView>().joinToString(" ") { it.text.toString() }
        assertTrue(text, text.contains("Your receipt number is $number"))

        flow.tap(receipt.window!!.decorView.all<Button>().last())
        val reviews = flow.start(HistoricalAssessmentMainActivity::class.java, flow.startedBy(review, HistoricalAssessmentMainActivity::class.java))
        flow.waitFor("the receipt in my reviews") { reviews.findViewById<View>(R.id.root).all<TextView>().firstOrNull { it.text == number } }
        // the answers under their questions, an employer's fields one to a line
        flow.waitFor("the answers as questions") {
            reviews.findViewById<View>(R.id.root).all<TextView>().map { it.text.toString() }.takeIf {
                it.containsAll(listOf("Are you self-employed?", "No", "Employer")) && "Employer name: Springfield Bakery\nEmployer ABN: 51824753556" in it.joinToString("|")
            }
        }
    }

    /**
     * The earlier edit-choice screen, which no state shows, reads the script's reasons where the
     * single-choice screen does: put in the content frame (it observes as its own container would
     * start it), a reason tapped there moves the script on; "nothing has changed" checks the
     * employer without a form.
     */
    @Test
    fun theEarlierEditChoiceScreenReadsTheScriptsReasons() {
        val review = flow.start(ErdiMainActivity::class.java, flow.startTheTask(ErdiMainActivity::class.java))
        review.on("More time")
        review.tick()
        review.on("Earnings review")
        flow.tapText({ review.content() }, "Employers")
        review.on("Your employers")
        flow.tapText({ review.content() }, "Check details")
        review.on("What has changed?")

        val frame = review.content() as ErdiFrameLayout
        val editChoice = EditChoiceViewCallable().getView(review) as EditChoiceView
        frame.removeAllViews()
        frame.addView(editChoice)
        editChoice.createObservables()
        flow.waitFor("the reasons") { frame.all<TextView>().firstOrNull { it.text == "Nothing has changed" } }
        assertEquals("What has changed for Springfield Bakery?", frame.all<TextView>().first().text.toString())
        flow.tapText({ frame }, "Nothing has changed")
        review.on("Your employers")
    }
}
