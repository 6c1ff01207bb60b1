package au.gov.welsarix.elvinor.prao

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.galtetor.adapter.ReviewLayout
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.CurrencyQuestionView
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.TextQuestionView
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.dateque.DateQuestionView
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.yesnoque.YesNoQuestionView
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge
import au.gov.welsarix.elvinor.prao.activities.PraoMainActivity
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge
import au.gov.welsarix.elvinor.prao.views.contactdetails.ContactDetailsLayout
import au.gov.welsarix.elvinor.reviewforms.ReviewFlowDriver
import au.gov.welsarix.elvinor.reviewforms.all
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Check your details from the program's start on its script (jssrc/dist/prao.umd.js) and the
 * stand-in backend: the landing page's task opens the summary, each section is answered on the
 * contact list, the single-choice screen, the generic form's rows, the list of the people who live with them
 * and the documents screen, the answers are reviewed, the declaration is accepted and the receipt of what the backend stored opens in my reviews.
 */
// A tall screen, so that every row of the longest form is laid out at once.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class CheckYourDetailsFlowTest {

    private val flow = ReviewFlowDriver("""{"ID": "5401", "TYPE": "RAI", "STATUS": "N", "DATA": {"DUE_DATE": "2026-12-30"}}""")

    @After
    fun tearDown() {
        flow.close()
        PraoBridge.cleanup()
        HistoricalAssessmentBridge.cleanup()
    }

    private fun PraoMainActivity.content(): View = contentContainer

    private fun PraoMainActivity.tick() =
        flow.tap(findViewById<NavigationPager>(R.id.navigationPager).findViewByTag(getString(R.string.navigation_button_done)))

    private fun PraoMainActivity.open(text: String) = flow.tapText({ content() }, text)

    private fun PraoMainActivity.type(label: String, text: String) {
        flow.idle(400)
        val input = flow.waitFor("the question '$label'") {
            content().all<TextQuestionView>().firstOrNull { it.questionView.text.toString() == label }?.editText
                ?: content().all<DateQuestionView>().firstOrNull { it.questionView.text.toString() == label }?.editText
                ?: content().all<CurrencyQuestionView>().firstOrNull { it.questionView.text.toString() == label }?.editText
        }
        input.requestFocus()
        input.setText(text)
        input.clearFocus()
        flow.idle(400)
    }

    private fun PraoMainActivity.answer(question: String, yes: Boolean) {
        val row = flow.waitFor("the question '$question'") {
            content().all<YesNoQuestionView>().firstOrNull { it.questionText.text.toString() == question }
        }
        flow.tap(if (yes) row.yesButton else row.noButton)
    }

    private fun PraoMainActivity.error(label: String) = flow.waitFor("the question '$label'") {
        content().all<TextQuestionView>().firstOrNull { it.questionView.text.toString() == label }?.errorView
            ?: content().all<DateQuestionView>().firstOrNull { it.questionView.text.toString() == label }?.errorView
    }.text.toString()

    /** On the contact list, a tap on the list picks the contact detail to change. */
    private fun PraoMainActivity.change(contact: String) {
        val contacts = flow.waitFor("the contact list") {
            content().all<ContactDetailsLayout>().firstOrNull()?.binding?.contactRecycler?.takeIf { it.childCount == 2 }
        }
        flow.tap(contacts.parent as View)
        flow.waitFor("the contact types") { content().all<TextView>().firstOrNull { it.text == "Which contact detail do you want to change?" } }
        open(contact)
    }

    /** The contact list shows the changed detail; done closes the section. */
    private fun PraoMainActivity.contactsDone(detail: String) {
        flow.waitFor("the contact list with '$detail'") { content().all<ContactDetailsLayout>().firstOrNull()?.all<TextView>()?.firstOrNull { it.text == detail } }
        tick()
    }

    /** Picks the document, takes a photo through the lodgement screens, and the crop screen finishes it. */
    private fun PraoMainActivity.lodge(document: String) {
        open(document)
        val chooser = flow.waitFor("the picture source") { supportFragmentManager.findFragmentByTag("PicSourceSelectFragment")?.view }
        flow.tap(chooser.findViewById<Button>(R.id.dls_pic_source_camera))
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "Continue", View.FIND_VIEWS_WITH_TEXT)
        flow.tap(found.first())
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        flow.waitFor("the document provided") { content().all<TextView>().firstOrNull { it.text == "Provided" } }
    }

    private fun openReview() = flow.start(PraoMainActivity::class.java, flow.startTheTask(PraoMainActivity::class.java))

    @Test
    fun theDetailsAreCheckedSectionBySectionAndTheReceiptOfWhatWasStoredOpensInMyReviews() {
        val review = openReview()

        review.open("Your contact details")
        review.change("Mobile number")
        review.type("Mobile number", "0400 999 888")
        review.tick()
        review.contactsDone("0400 999 888")
        review.open("Your address")
        review.answer("Do you still live at 12 Example Street, Springfield NSW 2000?", true)
        review.tick()
        review.open("Your home")
        review.open("Renting")
        review.answer("Does anyone else live with you?", true)
        review.tick()
        // The people who live with the customer: the one the backend knows, one added, that one removed.
        val sharers = flow.waitFor("the sharer list") { review.content().all<RecyclerView>().firstOrNull()?.takeIf { it.childCount == 1 } }
        flow.tap(sharers.parent as View)
        review.type("Their full name", "Jo Citizen")
        review.type("How are they related to you?", "Brother")
        review.tick()
        flow.waitFor("the added sharer") { review.content().all<TextView>().firstOrNull { it.text == "Jo Citizen" } }
        review.open("Remove")
        flow.waitFor("the list without the first sharer") { review.content().all<TextView>().none { it.text == "Sam Taylor" }.takeIf { it } }
        review.tick()
        review.open("Your rent")
        review.open("Real estate agent")
        review.type("How much rent do you pay each fortnight?", "$1,040.50")
        review.type("When did you start paying this rent?", "01/07/2026")
        review.answer("Do you share the rent?", false)
        review.tick()
        review.lodge("Rent certificate")
        review.tick()
        flow.waitFor("the summary") { review.content().all<TextView>().firstOrNull { it.text == "Your rent" } }
        review.tick()
        // The review lists the answers by section and group before the declaration.
        val answered = flow.waitFor("the review") {
            review.content().all<ReviewLayout>().firstOrNull()?.all<TextView>()?.map { it.text.toString() }?.takeIf { "Jo Citizen" in it }
        }
        assertTrue(answered.containsAll(listOf("Your contact details", "0400 999 888", "Who lives with you", "Brother", "Real estate agent", "$1040.50")))
        review.tick()
        val declaration = flow.waitFor("the declaration") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        flow.tap(declaration.findViewById(R.id.prao_declaration_confirm))

        val reviews = flow.start(HistoricalAssessmentMainActivity::class.java, flow.startedBy(review, HistoricalAssessmentMainActivity::class.java))
        val stored = flow.stored("prao")
        assertEquals("SUBMITTED", stored.get("status").asString)
        val answers = stored.getAsJsonObject("answers")
        assertEquals("0400 999 888", answers.get("phone").asString)
        assertEquals("1040.50", answers.get("rentAmount").asString)
        assertEquals("01/07/2026", answers.get("rentStart").asString)
        assertEquals("Real estate agent", answers.get("RENT_TYPE").asString)
        assertEquals("Jo Citizen", answers.getAsJsonArray("sharers").single().asJsonObject.get("name").asString)
        val receipt = stored.get("receipt").asString
        flow.waitFor("the receipt in my reviews") { reviews.window.decorView.all<TextView>().firstOrNull { it.text == receipt } }
        assertEquals("Check your details", reviews.findViewById<TextView>(R.id.tv_heading).text.toString())

        // My reviews from the landing page's menu lists the review; its button opens the receipt.
        flow.leave(reviews)
        val menu = flow.start(HistoricalAssessmentMainActivity::class.java, flow.openFromTheMenu(ServicesEnum.HIST_ASSESS, HistoricalAssessmentMainActivity::class.java))
        flow.waitFor("the review listed") { menu.window.decorView.all<TextView>().firstOrNull { it.text == receipt } }
        assertEquals("My reviews", menu.findViewById<TextView>(R.id.tv_heading).text.toString())
        flow.tapText({ menu.window.decorView }, "View receipt")
        flow.waitFor("the receipt") { menu.window.decorView.all<TextView>().firstOrNull { it.text == "We have your review." } }
    }

    @Test
    fun aWrongOrFutureAnswerKeepsTheSectionOpenAndNoRentIsAskedOfAnOwner() {
        val review = openReview()

        review.open("Your contact details")
        review.change("Mobile number")
        review.type("Mobile number", "12345")
        review.tick()
        flow.waitFor("the phone error") { review.error("Mobile number").takeIf { it == "Enter a 10 digit mobile number" } }
        review.type("Mobile number", "")
        review.tick()
        flow.waitFor("the required error") { review.error("Mobile number").takeIf { it == "This answer is required" } }

        review.flowBack()
        flow.waitFor("the contact list") { review.content().all<ContactDetailsLayout>().firstOrNull() }
        review.flowBack()
        review.open("Your address")
        review.answer("Do you still live at 12 Example Street, Springfield NSW 2000?", false)
        review.type("Street address", "3 New Road")
        review.type("Suburb", "Shelbyville")
        review.type("Postcode", "2001")
        review.type("When did you move?", "01/01/2027")
        review.tick()
        flow.waitFor("the date error") { review.error("When did you move?").takeIf { it == "The date can't be in the future" } }

        review.flowBack()
        review.open("Your home")
        review.open("Own home")
        flow.waitFor("the living circumstances") { review.content().all<YesNoQuestionView>().firstOrNull() }
        review.flowBack()
        flow.waitFor("the summary") { review.content().all<TextView>().firstOrNull { it.text == "Your home" } }
        assertEquals(null, review.content().all<TextView>().firstOrNull { it.text == "Your rent" })
    }

    @Test
    fun aNewAddressLeftEmptyIsSearchedAtTheBackendAndThePickedOneFillsTheForm() {
        val review = openReview()

        review.open("Your address")
        review.answer("Do you still live at 12 Example Street, Springfield NSW 2000?", false)
        review.type("When did you move?", "01/07/2026")
        review.tick()
        val search = flow.waitFor("the address search") { review.content().all<SearchView>().firstOrNull() }
        search.setQuery("3 New Road", false)
        review.open("3 New Road, Shelbyville NSW 2001")
        flow.waitFor("the picked suburb") {
            review.content().all<TextQuestionView>().firstOrNull { it.questionView.text.toString() == "Suburb" }
                ?.editText?.text?.toString()?.takeIf { it == "Shelbyville" }
        }
        review.tick()
        flow.waitFor("the summary, the address accepted") { review.content().all<TextView>().firstOrNull { it.text == "Your home" } }
    }

    @Test
    fun theContactListChangesTheEmailAndTheRentIsDoneOnlyOnceItsDocumentIsLodged() {
        val review = openReview()

        review.open("Your contact details")
        review.change("Email address")
        review.type("Email address", "alex@new.example")
        review.tick()
        review.contactsDone("alex@new.example")
        review.open("Your home")
        review.open("Boarding")
        review.answer("Does anyone else live with you?", false)
        review.tick()
        review.open("Your rent")
        review.open("Public housing")
        review.type("How much rent do you pay each fortnight?", "300")
        review.type("When did you start paying this rent?", "01/07/2026")
        review.answer("Do you share the rent?", false)
        review.tick()
        flow.waitFor("the documents") { review.content().all<TextView>().firstOrNull { it.text == "We need 1 more document about your rent." } }
        // Done with the document outstanding keeps the documents (the script alerts).
        review.tick()
        assertTrue(review.content().all<TextView>().any { it.text == "We need 1 more document about your rent." })
        review.lodge("Rent certificate")
        assertTrue(flow.stored("prao").getAsJsonArray("documents")[0].asJsonObject.get("completed").asBoolean)
        review.tick()
        flow.waitFor("the summary") { review.content().all<TextView>().firstOrNull { it.text == "Your rent" } }
    }

    private fun PraoMainActivity.flowBack() {
        flow.idle(400)
        onBackPressed()
        flow.idle(400)
    }
}
