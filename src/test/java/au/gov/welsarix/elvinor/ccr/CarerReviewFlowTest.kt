package au.gov.welsarix.elvinor.ccr

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import au.gov.welsarix.elvinor.ccr.activities.CcrMainActivity
import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge
import au.gov.welsarix.elvinor.ccr.widgets.TextQuestionMultiLineView
import au.gov.welsarix.elvinor.ccr.widgets.yesnoque.YesNoQuestionView
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge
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
 * The carer review from the program's start on its script (jssrc/dist/ccr.umd.js) and the stand-in
 * backend: the landing page's carer review task opens the review, its sections are answered, the
 * declaration is accepted, the receipt names what the backend stored and opens it in my reviews.
 */
@RunWith(RobolectricTestRunner::class)
class CarerReviewFlowTest {

    private val flow = ReviewFlowDriver("""{"ID": "5101", "TYPE": "CCC", "STATUS": "N", "DATA": {"ASSESSMENT_TYPE": "CCR", "DUE_DATE": "2026-12-30"}}""")

    @After
    fun tearDown() {
        flow.close()
        CcrBridge.cleanup()
        HistoricalAssessmentBridge.cleanup()
    }

    private fun openReview() = flow.start(CcrMainActivity::class.java, flow.startTheTask(CcrMainActivity::class.java))

    private fun CcrMainActivity.content(): View = findViewById(R.id.root)

    private fun CcrMainActivity.heading() = findViewById<TextView>(R.id.tv_heading).text.toString()

    private fun CcrMainActivity.tick() =
        flow.tap(findViewById<NavigationPager>(R.id.navigation_bar).findViewByTag(getString(R.string.ccr_tick_icon)))

    /** The bar's round buttons that show, by their glyphs (help, home and logout aside). */
    private fun CcrMainActivity.roundButtons() = listOf(R.string.backIcon, R.string.ccr_tick_icon, R.string.ccr_add_icon)
        .map { findViewById<NavigationPager>(R.id.navigation_bar).findViewByTag(getString(it)) as TextView }
        .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    private fun CcrMainActivity.openSection(index: Int, title: String) {
        flow.tap(flow.waitFor("the summary") { content().all<CardView>().takeIf { it.size == 4 } }[index])
        flow.waitFor(title) { heading().takeIf { it == title } }
    }

    private fun CcrMainActivity.question(label: String) = flow.waitFor("the question '$label'") {
        content().all<TextQuestionMultiLineView>().firstOrNull { it.fieldModel?.label == label }
    }

    private fun CcrMainActivity.type(label: String, text: String) {
        flow.idle(400)
        val input = question(label).editTextView
        input.requestFocus()
        input.setText(text)
        input.clearFocus()
        flow.idle(400)
    }

    /** Whether the shown text [upper] ends above where the shown text [lower] starts. */
    private fun CcrMainActivity.above(upper: String, lower: String): Boolean {
        fun top(text: String) = content().all<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] to it.height }
        val (a, b) = top(upper) ?: return false
        val (c, _) = top(lower) ?: return false
        return b > 0 && a + b <= c
    }

    private fun CcrMainActivity.answer(question: String, yes: Boolean) {
        val row = flow.waitFor("the question '$question'") {
            content().all<YesNoQuestionView>().firstOrNull { it.findViewById<TextView>(R.id.question).text.toString() == question }
        }
        flow.tap(row.findViewById(if (yes) R.id.view_yes_field else R.id.view_no_field))
    }

    @Test
    fun aCarerAnswersEachSectionAndGetsTheReceiptOfWhatWasStored() {
        val review = openReview()

        flow.tap(flow.waitFor("the landing screen") { review.content().all<Button>().firstOrNull { it.text == "Start review" } })
        review.openSection(0, "Carer details")
        review.type("Hours of care each week", "38")
        review.tick()
        review.openSection(1, "Confirm address")
        review.answer("Do you still live at this address?", true)
        review.tick()
        review.openSection(2, "Caring activities")
        review.answer("Do you give care every day?", true)
        review.type("What care do you give?", "Meals and medication")
        review.tick()
        review.openSection(3, "Eligibility")
        review.answer("Does the person you care for live with you?", true)
        review.answer("Does anyone else get paid to care for this person?", false)
        review.tick()
        flow.waitFor("every section done") { review.content().all<CardView>().takeIf { it.size == 4 } }
        // Each section's title stands above its state, each question above its answer.
        flow.waitFor("the sections' titles above their states") { review.above("Carer details", "Completed").takeIf { it } }
        review.tick()
        flow.waitFor("the answers to check") { review.heading().takeIf { it == "Check your answers" } }
        flow.waitFor("the questions above their answers") { review.above("Hours of care each week", "38").takeIf { it } }
        review.tick()
        val declaration = flow.waitFor("the declaration") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        flow.tap(declaration.window!!.decorView.all<Button>().first())

        val receipt = flow.waitFor("the receipt") { ShadowDialog.getLatestDialog()?.takeIf { it !== declaration && it.isShowing } }
        val stored = flow.stored("ccr")
        assertEquals("SUBMITTED", stored.get("status").asString)
        assertEquals("38", stored.getAsJsonObject("answers").get("careHoursPerWeek").asString)
        assertEquals("No", stored.getAsJsonObject("answers").get("otherCarer").asString)
        val number = stored.get("receipt").asString
        val message = receipt.window!!.decorView.all<TextView>().joinToString(" ") { it.text.toString() }
        assertTrue(message, message.contains("Your receipt number is $number"))

        // The receipt's OK opens the review in my reviews, read back from the backend's history.
        flow.tap(receipt.window!!.decorView.all<Button>().last())
        val reviews = flow.start(HistoricalAssessmentMainActivity::class.java, flow.startedBy(review, HistoricalAssessmentMainActivity::class.java))
        flow.waitFor("the receipt in my reviews") { reviews.findViewById<View>(R.id.root).all<TextView>().firstOrNull { it.text == number } }
        assertEquals("Carer review", reviews.findViewById<TextView>(R.id.tv_heading).text.toString())
    }

    @Test
    fun theBarShowsJustTheButtonsTheScriptAsksForOnTheLandingAndSummaryScreens() {
        val review = openReview()

        val start = flow.waitFor("the landing screen") { review.content().all<Button>().firstOrNull { it.text == "Start review" } }
        flow.idle(1000)
        assertEquals(listOf(review.getString(R.string.ccr_cross_icon)), review.roundButtons())
        flow.tap(start)
        flow.waitFor("the summary") { review.content().all<CardView>().takeIf { it.size == 4 } }
        flow.idle(1000)
        assertEquals(listOf(review.getString(R.string.ccr_cross_icon)), review.roundButtons())
    }

    @Test
    fun moreTimeMovesTheDueDateOnceAndAnEmptyOrWrongAnswerKeepsTheSectionOpen() {
        val review = openReview()

        flow.tap(flow.waitFor("the landing screen") { review.content().all<TextView>().firstOrNull { it.text == "I need more time" } })
        flow.waitFor("the new due date") { review.content().all<TextView>().firstOrNull { it.text == "Your due date is now 2027-01-13." } }
        assertEquals(false, flow.stored("ccr").get("canExtend").asBoolean)

        review.tick()
        review.openSection(0, "Carer details")
        review.type("Hours of care each week", "")
        review.tick()
        flow.waitFor("the error") { review.question("Hours of care each week").errorText.text.toString().takeIf { it == "This answer is required" } }
        review.type("Hours of care each week", "3.5")
        review.tick()
        flow.waitFor("the number error") { review.question("Hours of care each week").errorText.text.toString().takeIf { it == "Enter the number of hours" } }
        assertEquals("Carer details", review.heading())
    }
}
