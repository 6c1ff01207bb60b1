package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The form search screen: searching the script's form list, picking a form, and going on. */
@RunWith(RobolectricTestRunner::class)
class FormSearchScreenTest {

    private var controller: ActivityController<UploadDocumentsActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the flow on the form search state with a stand-in for its script (see UploadDocumentsScreensTest). */
    private fun start(): UploadDocumentsActivity {
        val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))
        val intent = UploadDocumentsActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        val activity = Robolectric.buildActivity(UploadDocumentsActivity::class.java, intent).setup()
            .also { controller = it; idle() }.get()
        activity.viewModel.jsEngine.loadScript(
            """
            this['$CONTEXT'] = {
                values: {
                    'serviceHeading': { title: 'Upload documents' },
                    'formSelection.selectedFormCode': '',
                    'formSelection.list': { value: [
                        { label: 'SU415 Income statement', selected: false, onTapped: 'pickSU415' },
                        { label: 'SA332 Lease agreement', selected: false, onTapped: 'pickSA332' },
                        { label: 'SU452 Income details', selected: false, onTapped: 'pickSU452' }
                    ] },
                    'nextButton': { label: 'Next', onTapped: 'formNext' }
                },
                last: null,
                observe: function (callback, properties) {
                    var result = {};
                    for (var key in properties) { result[key] = this.values[properties[key]]; }
                    callback(result);
                    return 'obs-' + Object.keys(properties).join('+');
                },
                unobserve: function () {},
                dispatchAction: function (name) { this.last = name; }
            };
            """.trimIndent(), CONTEXT
        )
        activity.viewModel.getObservableProperty().handleJavaScriptCallbackForState("ELVINOR_FORM_SELECTION")
        idle()
        idle()
        return activity
    }

    private fun lastAction(activity: UploadDocumentsActivity): Any? {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(CONTEXT), "last")
    }

    private fun view(activity: UploadDocumentsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.upload_documents_container)!!.requireView()

    /** Types into the search field and waits out the search's pause (it runs on Rx's threads). */
    private fun search(activity: UploadDocumentsActivity, text: String, until: (View) -> Boolean) {
        view(activity).findViewById<EditText>(R.id.search_edittext).setText(text)
        val end = System.currentTimeMillis() + 10_000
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
    fun searchListsTheMatchingFormsAndAPickedFormGoesOn() {
        val activity = start()

        search(activity, "income") { shown(it, R.id.rv_elvinor_forms) }
        assertEquals("Find your form", view(activity).findViewById<TextView>(R.id.formSearchTitle).text.toString())

        val rows = rows(activity)
        assertEquals(listOf("SU415 Income statement", "SU452 Income details"), rows.map { texts(it).single { t -> t.isNotEmpty() } })
        rows[1].performClick()
        idle()
        assertEquals("pickSU452", lastAction(activity))

        view(activity).findViewById<Button>(R.id.formSearchNextButton).performClick()
        assertEquals("formNext", lastAction(activity))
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
        assertNull(lastAction(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Select your form from the list before you go on."))
    }

    private companion object {
        const val CONTEXT = "dhs-document-lodgement-service"
    }
}
