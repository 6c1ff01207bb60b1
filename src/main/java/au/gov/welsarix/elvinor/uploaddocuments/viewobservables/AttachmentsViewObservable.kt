/*
 * Builds the attachments screen as a list of card items from values observed in a JS-backed view
 * model. The observers store the document name and the submit and cancel button maps.
 * attachViewItems then rebuilds the whole item list from those stored values and hands it to the
 * adapter. The layout depends on whether the view model holds any attachments. Tapping next either
 * posts an error event or dispatches the submit button's onTapped action to the JS engine.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.content.Context
import android.text.SpannableString
import androidx.databinding.Bindable
import au.gov.welsarix.centrelinkexpressplus.R
import app.core.shared.feature.uploaddocuments.adapters.AttachmentListAdapter
import app.core.shared.feature.uploaddocuments.items.AttachmentListItem
import app.core.common.widget.items.CardItem2
import app.core.common.widget.items.CardListElement
import app.core.shared.ui.listitems.PrimaryButtonItem
import app.core.shared.ui.listitems.ProgressItem
import app.core.shared.ui.listitems.SecondaryButtonItem
import app.core.shared.ui.listitems.TertiaryButtonItem
import app.core.common.widget.items.TextItem
import shared.app.common.ui.layout.ItemSpacing
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowErrorEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.UploadDocumentClickedEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.UploadPhotoClickedEvent
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter

internal class AttachmentsViewObservable(
        private val context: Context,
        private val uploadDocViewModel: UploadDocumentsViewModel,
) : AbstractBaseObservable(uploadDocViewModel) {

    /* Buttons */
    private lateinit var nextButton: Map<String, Any?>
    /**
     * Both maps are set only by the observers when a non-null value arrives. attachViewItems reads
     * both of them, so it must run after both have been delivered, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cancelButton: Map<String, Any?>

    /**
     * The adapter registers AttachmentListAdapter under AttachmentListItem.TYPE, so an
     * AttachmentListItem added below has a renderer.
     */
    @Bindable
    val adapter = DhsRecyclerViewAdapter().apply {
        registerAdapter(AttachmentListItem.TYPE, AttachmentListAdapter())
    }
    /**
     * This one list instance is reused, and each rebuild clears it before adding items.
     */
    private val items = mutableListOf<CardListElement>()


    /* Backing variables */
    private val documentOptionsTitle = context.getString(R.string.document_options)
    /**
     * Starts empty, so the TextItem shows an empty string until the observer supplies a name.
     */
    private var documentName: String = ""

    /************************************************************************************
     * Abstracts
     ************************************************************************************/
    override fun getObservableIds(): List<String> =
        listOf(
                viewModel.observe<String>("attachments.documentName") { onDocumentNameChanged(it) },
                viewModel.observe<Map<String, Any?>>("attachments.submitButton") { onNextButtonChanged(it) },
                viewModel.observe<Map<String, Any?>>("cancelButton") { onCancelButtonChanged(it) },
        )

    /**
     * Binds back end business data to UI models for display.
     */
    fun attachViewItems() {

        // Uses the same label, hidden and onTapped keys as the button maps that come from JS.
        val takePhotoButtonModel = hashMapOf(
                "label" to context.resolveString(R.string.upload_photo),
                "hidden" to false,
                "onTapped" to "DummybuttonTapped"
        )

        val chooseDocumentButtonModel = hashMapOf(
                "label" to context.resolveString(R.string.upload_document),
                "hidden" to false,
                "onTapped" to "DummybuttonTapped"
        )

        // Items are added in display order: title, document name, the buttons or attachment list,
        // and then cancel last.
        with(items) {
            clear()

            add(CardItem2(documentOptionsTitle, ItemSpacing(bottom = 8)))

            add(TextItem(documentName, ItemSpacing(bottom = 8)))

            // Check to see if there are documents; if so, display a different view.
            val attachments = uploadDocViewModel.attachments
            // With no attachments (null or empty), the two upload buttons are primary and next is
            // secondary. Once attachments exist, the list and usage bar are shown and that
            // emphasis is swapped.
            if (attachments.isNullOrEmpty()) {
                add(PrimaryButtonItem(takePhotoButtonModel) { UploadPhotoClickedEvent().postSticky() })
                add(PrimaryButtonItem(chooseDocumentButtonModel) { UploadDocumentClickedEvent().postSticky() })
                add(SecondaryButtonItem(nextButton) { onNextButtonTapped() })
            } else {
                add(AttachmentListItem(attachments))

                // percentageUsed comes straight from the view model on each rebuild, so the bar
                // only changes when attachViewItems runs again.
                add(ProgressItem(
                    title = SpannableString("Attachments"),
                    linkText = SpannableString("5 MB"),
                    percentageUsed = uploadDocViewModel.getUploadPercent(),
                    itemSpacing = ItemSpacing(top = 4),
                ))

                add(SecondaryButtonItem(takePhotoButtonModel) { UploadPhotoClickedEvent().postSticky() })
                add(SecondaryButtonItem(chooseDocumentButtonModel) { UploadDocumentClickedEvent().postSticky() })
                add(PrimaryButtonItem(nextButton) { onNextButtonTapped() })
            }
            // Forwards whatever value TertiaryButtonItem passes to its callback as the action name
            // for the JS engine.
            add(TertiaryButtonItem(cancelButton) { viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, it) })
        }
        // Passes the same mutable list instance on every call.
        adapter.setData(items)
    }

    /**
     * The guard uses hasAttachments() rather than the null-or-empty check used for layout.
     */
    private fun submitDocuments() {
        if (!uploadDocViewModel.hasAttachments()) {
            ShowErrorEvent(null, R.string.attachments_required).postSticky()
        } else {
            // The cast throws if the onTapped key is missing or its value is not a String.
            val next = nextButton["onTapped"] as String
            viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, next)
        }
    }

    /**
     * Responds to uiEvents generated in the UI and converts them to something JS can understand.
     */
    private fun onNextButtonTapped() = submitDocuments()
    private fun onCancelButtonChanged(value: Map<String, Any?>?) = setCancelButton(value)
    private fun onDocumentNameChanged(value: String?) = setDocumentName(value)
    private fun onNextButtonChanged(value: Map<String, Any?>?) = setNextButton(value)

    /**
     * Setters
     */
    private fun setCancelButton(value: Map<String, Any?>?) {
        // A null value is ignored and the previous map is kept. If a non-null map never arrives,
        // the field stays uninitialized.
        if (value != null) cancelButton = value
    }

    private fun setDocumentName(value: String?) {
        if (value != null) documentName = value
    }

    private fun setNextButton(value: Map<String, Any?>?) {
        if (value != null) nextButton = value
    }

}
