package au.gov.welsarix.elvinor.uploaddocuments.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.uploaddocuments.FormCodeTitleDialog
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.core.events.LaunchCcmEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.DeletePdfEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.OpenPdfEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.EditImageEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowBarcodeScannerEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowErrorEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowFormCodeTitleDialogEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowWarningEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.TaskClickedEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowLoadingEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.SuccessfulUploadEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.TransitionEvent
import au.gov.welsarix.elvinor.uploaddocuments.fragments.AttachmentsFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.CategoryFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.DashboardFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.DeclarationFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.DocumentSelectionFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.EditImageFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.ElvinorFormBarcodeScanFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.ElvinorFormSearchFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.FailedFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.OtherDocumentFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.ReceiptFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.ScanCodeFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.SubmitDocumentFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.UploadHistoryFragment
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel
import au.gov.welsarix.jscore.model.Session

/**
 * Hosts the upload documents flow. The flow's script drives it: each state it enters arrives as
 * a TransitionEvent and shows that state's screen; its title and loading show in the action bar
 * and the loading overlay. A successful upload makes the result RESULT_OK.
 */
class UploadDocumentsActivity : BaseActivity() {

    lateinit var viewModel: UploadDocumentsViewModel
        private set

    /** The state whose screen is showing. */
    var shownState: State = State.INITIALISING
        private set

    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            runOnUiThread { showObservable() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
            ?: throw RuntimeException("This activity must be started with the intent from createIntent.")
        val session: Session = extras.getParcelable(EXTRA_SESSION)
            ?: throw RuntimeException("Failed to retrieve session from extras")
        viewModel = ViewModelProvider(this, Factory(applicationContext, session, extras))
            .get(UploadDocumentsViewModel::class.java)

        setContentView(R.layout.upload_documents_activity)
        val toolbar = findViewById<Toolbar>(R.id.upload_documents_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val observable = viewModel.getObservableProperty()
        observable.addOnPropertyChangedCallback(propertyCallback)
        showObservable()
        showState(observable.state)
    }

    override fun onDestroy() {
        viewModel.getObservableProperty().removeOnPropertyChangedCallback(propertyCallback)
        super.onDestroy()
    }

    private fun showObservable() {
        val observable = viewModel.getObservableProperty()
        supportActionBar?.title = observable.title
        findViewById<View>(R.id.upload_documents_loading).visibility =
            if (observable.isContentVisible) View.VISIBLE else View.GONE
    }

    /** Shows the screen of the state; a state without a screen of its own keeps the one showing. */
    private fun showState(state: State) {
        shownState = state
        val manager = supportFragmentManager
        // A screen shown over the state's screen (scanner, edit image) closes when the flow moves.
        if (manager.backStackEntryCount > 0) manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The attachments screen holds the picked files until the flow goes back before it: a
        // later state's screen detaches it (the screen and its attachments live on), an earlier
        // one removes it.
        val attachments = manager.findFragmentByTag(State.ATTACHMENTS.name)
        val screen = if (state == State.ATTACHMENTS && attachments != null) attachments else screenFor(state) ?: return
        val transaction = manager.beginTransaction()
        val current = manager.findFragmentById(R.id.upload_documents_container)
        if (current != null && current !== attachments) transaction.remove(current)
        when {
            screen === attachments -> transaction.attach(attachments)
            attachments != null && state > State.ATTACHMENTS -> transaction.detach(attachments)
            attachments != null -> transaction.remove(attachments)
        }
        if (screen !== attachments) transaction.add(R.id.upload_documents_container, screen, state.name)
        transaction.commitAllowingStateLoss()
    }

    private fun screenFor(state: State): Fragment? = when (state) {
        State.DASHBOARD -> DashboardFragment()
        State.HISTORY -> UploadHistoryFragment()
        State.ELVINOR_OPTION -> ScanCodeFragment()
        State.ELVINOR_FORM_SELECTION -> ElvinorFormSearchFragment()
        State.DOCUMENT_CATEGORY -> CategoryFragment()
        State.OTHER_DOCUMENT -> OtherDocumentFragment()
        State.DOCUMENT_SELECTION -> DocumentSelectionFragment()
        State.ATTACHMENTS -> AttachmentsFragment()
        State.DECLARATION -> DeclarationFragment()
        State.UPLOADING -> SubmitDocumentFragment()
        State.FAILED -> FailedFragment()
        State.RECEIPT -> ReceiptFragment()
        else -> null
    }

    fun onEvent(event: TransitionEvent) {
        Logger.tag(TAG).debug("TransitionEvent: ${event.state}")
        showState(event.state)
    }

    fun onEvent(event: ShowLoadingEvent) {
        viewModel.getObservableProperty().setBusy(event.visible)
    }

    fun onEvent(event: SuccessfulUploadEvent) {
        eventBus.removeStickyEvent(event)
        setResult(Activity.RESULT_OK)
    }

    /** A task's claim opens in the circumstance change monitor, which the landing page launches. */
    fun onEvent(event: TaskClickedEvent) {
        eventBus.removeStickyEvent(event)
        event.claimId?.let { LaunchCcmEvent(it).postSticky() }
        setBackPressed(true)
        finish()
    }

    fun onEvent(event: ShowErrorEvent) {
        eventBus.removeStickyEvent(event)
        showAlert(event.title, event.message)
    }

    fun onEvent(event: ShowWarningEvent) {
        eventBus.removeStickyEvent(event)
        showAlert(event.title, event.message)
    }

    private fun showAlert(title: Int?, message: Int?) {
        onEvent(AlertEvent(title?.let { getString(it) }, message?.let { getString(it) }, true,
            getString(android.R.string.ok), false, null))
    }

    /** Up closes a screen shown over the state's screen; on a state's screen it leaves the flow. */
    fun onEvent(event: NavigateUpEvent) {
        eventBus.removeStickyEvent(event)
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        setBackPressed(true)
        finish()
    }

    // The upload PDF viewer: a lodged document from the history (no list position: share and
    // save) or an attached PDF (its position: share and delete) opens in PdfAttachmentViewerActivity;
    // deleting there removes the attachment at that position.
    fun onEvent(event: OpenPdfEvent) {
        runOnUiThread {
            if (event.handle(this)) {
                val intent = Intent(this, PdfAttachmentViewerActivity::class.java)
                    .putExtra("pdf_file_uri", event.uri)
                    .putExtra("list_pos", event.docId)
                startActivityForResult(intent, REQUEST_VIEW_PDF)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VIEW_PDF && resultCode == RESULT_DELETE_PDF && data != null) {
            DeletePdfEvent(data.getIntExtra("list_pos", -1)).postSticky()
        }
    }

    /** The barcode scanner opens over the form code screen. */
    fun onEvent(event: ShowBarcodeScannerEvent) {
        eventBus.removeStickyEvent(event)
        showOver(ElvinorFormBarcodeScanFragment())
    }

    fun onEvent(event: ShowFormCodeTitleDialogEvent) {
        eventBus.removeStickyEvent(event)
        FormCodeTitleDialog.show(this, event.defaultSelect)
    }

    /** An attached photo opens in the edit screen, which then replaces it. */
    fun onEvent(event: EditImageEvent) {
        eventBus.removeStickyEvent(event)
        viewModel.setPhotoAttachment(event.attachment)
        showPreview()
    }

    /** The attachments screen's preview: the edit screen for the view model's image. */
    fun showPreview() = showOver(EditImageFragment())

    private fun showOver(screen: Fragment) {
        // the screen under it is paused until it closes, and resumes then (the attachments screen
        // lists a photo saved in the edit screen as it resumes)
        val under = supportFragmentManager.findFragmentById(R.id.upload_documents_container)
        supportFragmentManager.beginTransaction()
            .add(R.id.upload_documents_container, screen)
            .apply { under?.let { setMaxLifecycle(it, Lifecycle.State.STARTED) } }
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Back closes a screen shown over the state's screen; on the first screens it leaves the flow;
     * elsewhere the script takes the user back.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (shownState == State.INITIALISING || shownState == State.DASHBOARD) {
            setBackPressed(true)
            finish()
        } else {
            viewModel.didSelectBackCallMethod()
        }
    }

    private class Factory(private val context: Context, private val session: Session, private val extras: Bundle) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = UploadDocumentsViewModel(
            context,
            session,
            extras.getString(EXTRA_TASK_ID),
            extras.getString(EXTRA_TASK_GUID),
            extras.getString(EXTRA_CLAIM_GUID),
            extras.getString(EXTRA_TASK_DESCRIPTION),
            extras.getString(EXTRA_TASK_TYPE)
        ) as T
    }

    companion object {
        private const val TAG = "UploadDocumentsActivity"
        private const val REQUEST_VIEW_PDF = 100
        private const val RESULT_DELETE_PDF = 100002

        // The keys app.documents.UploadDocumentsContract's bundle uses.
        private const val EXTRA_SESSION = "session"
        private const val EXTRA_TASK_ID = "taskID"
        private const val EXTRA_TASK_GUID = "taskGuid"
        private const val EXTRA_CLAIM_GUID = "claimGuid"
        private const val EXTRA_TASK_DESCRIPTION = "taskDescription"
        private const val EXTRA_TASK_TYPE = "taskType"

        /**
         * The intent that opens the flow for the session. A task's flow names the task (its
         * claim family and the claim it is for), its description and type; alertDetails are the
         * extras of the alert that opened it, such as its taskID.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            session: Session,
            alertDetails: Bundle? = null,
            claimFamilyId: String? = null,
            onBehalfOfGuid: String? = null,
            description: String? = null,
            type: String? = null
        ): Intent = Intent(context, UploadDocumentsActivity::class.java).apply {
            alertDetails?.let { putExtras(it) }
            putExtra(EXTRA_SESSION, session)
            putExtra(EXTRA_TASK_GUID, claimFamilyId)
            putExtra(EXTRA_CLAIM_GUID, onBehalfOfGuid)
            putExtra(EXTRA_TASK_DESCRIPTION, description)
            putExtra(EXTRA_TASK_TYPE, type)
        }
    }
}
