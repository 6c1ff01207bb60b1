package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.UploadFlow
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The form search screen on the flow's script: searching the service's forms, picking one, and going on. */
@RunWith(RobolectricTestRunner::class)
class FormSearchScreenTest {

    private val flow = UploadFlow()

    @After
    fun tearDown() = flow.close()

    private fun idle() = flow.idle()

    /** Opens the flow on the form search: a form, entering its code. */
    private fun start(): UploadDocumentsActivity {
        val activity = flow.open()
        flow.act("uploadOther")
        flow.act("chooseForm")
        flow.tap(R.id.uploadScanCodeEnterButton)
        flow.shown(State.ELVINOR_FORM_SELECTION)
        return activity
    }

    private fun view(activity: UploadDocumentsActivity) = flow.view()

    /** Types into the search field and waits out the search's pause (it runs on Rx's threads). */
    private fun search(activity: UploadDocumentsActivity, text: String, until: (View) -> Boolean) {
        view(activity).findViewById<EditText>(R.id.search_edittext).setText(text)
        val end = System.currentTimeMillis() + 60_000
        while (!until(view(activity)) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    private fun shown(view: View, id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    /** The form rows as their views show them. */
    private fun rows(activity: UploadDocumentsActivity): List<View> {
        val recycler = view(activity).findViewById<RecyclerView>(R.id.rv_elvinor_forms)
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(recycler, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            holder.itemView
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchListsTheMatchingFormsAndAPickedFormIsTheFormCodeScreensForm() {
        val activity = start()

        search(activity, "income") { shown(it, R.id.rv_elvinor_forms) }
        assertEquals("Find your form", view(activity).findViewById<TextView>(R.id.formSearchTitle).text.toString())

        val rows = rows(activity)
        assertEquals(listOf("SU415 Income statement"), rows.map { texts(it).single { t -> t.isNotEmpty() } })
        rows[0].performClick()
        idle()

        view(activity).findViewById<Button>(R.id.formSearchNextButton).performClick()
        flow.shown(State.ELVINOR_OPTION)
        assertEquals("Income statement", flow.text(R.id.uploadScanCodeTitle))
        assertEquals("SU415", flow.text(R.id.uploadScanCodeText))
        flow.tap(R.id.uploadScanCodeNextButton)
        flow.shown(State.ATTACHMENTS)
    }

    @Test
    fun aShortSearchKeepsTheExplanationANoMatchSaysSoAndNextWithoutAFormExplains() {
        val activity = start()

        search(activity, "zzz") { shown(it, R.id.empty_result_layout) }
        assertTrue(shown(view(activity), R.id.empty_result_layout))
        assertTrue(!shown(view(activity), R.id.rv_elvinor_forms))

        search(activity, "in") { shown(it, R.id.explanation_layout) }
        assertTrue(shown(view(activity), R.id.explanation_layout))
        assertTrue(!shown(view(activity), R.id.empty_result_layout))

        view(activity).findViewById<Button>(R.id.formSearchNextButton).performClick()
        idle()
        assertEquals(State.ELVINOR_FORM_SELECTION, activity.shownState)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Select your form from the list before you go on."))
    }

}
