package ui.dls

import android.app.Activity
import android.widget.FrameLayout
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.aci.model.Button
import au.gov.welsarix.elvinor.aci.model.DLSDocumentModel
import au.gov.welsarix.elvinor.aci.viewmodel.ViewAction
import au.gov.welsarix.elvinor.aci.views.dls.DLSContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DlsDocumentAdapterTest {

    private val controller: ActivityController<Activity> = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = controller.get()

    @After
    fun tearDown() {
        controller.destroy()
    }

    private fun document(title: String, completed: Boolean, actionId: String?) = DLSDocumentModel().apply {
        this.title = title
        description = if (completed) "Received" else "Still needed"
        isCompleted = completed
        button = actionId?.let { id -> Button().apply { label = "Upload"; action = ViewAction(id, "upload") } }
    }

    /**
     * Each row shows its document with the status icon and colour of its state (a recycled row
     * takes the new state); a tap on a row whose button has an action hands that action's id to
     * the presenter, a row without a button does nothing.
     */
    @Test
    fun rowsShowTheirStateAndATapSelectsTheButtonAction() {
        val selected = mutableListOf<String>()
        val presenter = object : DLSContract.Presenter {
            override fun selectDocument(documentId: String) { selected += documentId }
        }
        val adapter = DlsDocumentAdapter(presenter, listOf(
            document("Payslip", true, null), document("Lease", false, "doc-7")))
        val parent = FrameLayout(activity)

        val holder = adapter.onCreateViewHolder(parent, 0)
        val binding = (holder as DlsDocumentAdapter.DocumentViewHolder).binding
        adapter.onBindViewHolder(holder, 0)
        binding.executePendingBindings()
        assertEquals("Payslip", binding.title.text.toString())
        assertEquals("Received", binding.subtitle.text.toString())
        assertEquals(activity.getString(R.string.aci_checkmark_icon), binding.icon.text.toString())
        assertEquals(activity.getColor(R.color.aci_green_dark), binding.subtitle.currentTextColor)
        binding.card.performClick()
        assertEquals(emptyList<String>(), selected)

        adapter.onBindViewHolder(holder, 1)
        binding.executePendingBindings()
        assertEquals("Lease", binding.title.text.toString())
        assertEquals(activity.getString(R.string.aci_information_icon), binding.icon.text.toString())
        assertEquals(activity.getColor(R.color.aci_pure_red), binding.subtitle.currentTextColor)
        binding.card.performClick()
        assertEquals(listOf("doc-7"), selected)
    }
}
