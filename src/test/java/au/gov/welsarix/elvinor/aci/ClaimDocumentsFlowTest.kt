package au.gov.welsarix.elvinor.aci

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.aci.activities.AciMainActivity
import au.gov.welsarix.elvinor.aci.bridge.AciBridge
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Claim documents from the program's start on the script (jssrc/dist/aci.umd.js): the claim's
 * document task lists what the backend says the claim needs, each document goes through the
 * document lodgement screens, and once all are in, the claim's receipt opens in my reviews.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimDocumentsFlowTest {

    private val flow = ReviewFlowDriver("""{"ID": "5301", "TYPE": "ACI_DLS", "STATUS": "N", "DATA": {"CLAIM_ID": "C-778"}}""")

    @After
    fun tearDown() {
        flow.close()
        AciBridge.cleanup()
        HistoricalAssessmentBridge.cleanup()
    }

    private fun AciMainActivity.content(): View = window.decorView

    private fun AciMainActivity.shows(text: String) = flow.waitFor(text) { content().all<TextView>().firstOrNull { it.text.toString() == text } }

    /** Picks the document, takes a photo through the lodgement screens, and the crop screen finishes it. */
    private fun AciMainActivity.lodge(document: String) {
        flow.tapText({ content() }, document)
        val chooser = flow.waitFor("the picture source") { supportFragmentManager.findFragmentByTag("PicSourceSelectFragment")?.view }
        flow.tap(chooser.findViewById<Button>(R.id.dls_pic_source_camera))
        val note = ShadowDialog.getLatestDialog()
        val found = ArrayList<View>()
        note.window!!.decorView.findViewsWithText(found, "Continue", View.FIND_VIEWS_WITH_TEXT)
        flow.tap(found.first())
        val crop = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        flow.idle(400)
    }

    @Test
    fun eachDocumentIsLodgedAndTheClaimsReceiptOpensInMyReviews() {
        val documents = flow.start(AciMainActivity::class.java, flow.startTheTask(AciMainActivity::class.java))

        documents.shows("Rent statement")
        documents.lodge("Proof of identity")
        documents.shows("Provided")
        assertTrue(flow.stored("aci").getAsJsonArray("documents")[0].asJsonObject.get("completed").asBoolean)
        documents.lodge("Rent statement")

        val reviews = flow.start(HistoricalAssessmentMainActivity::class.java, flow.startedBy(documents, HistoricalAssessmentMainActivity::class.java))
        val receipt = flow.stored("aci").get("receipt").asString
        flow.waitFor("the claim's receipt") { reviews.window.decorView.all<TextView>().firstOrNull { it.text == receipt } }
        assertEquals("Claim documents", reviews.findViewById<TextView>(R.id.tv_heading).text.toString())
    }
}
