/*
 * Shows a PDF from the document vault and lets the user upload it to the document lodgement
 * service. Startup reads a DLSModel, a Session and an optional serialised DHSTask from the intent.
 * If the file is not in the Temp folder, it is copied there in the background before the PDF
 * fragment is shown. The user then moves from the PDF fragment to a size check and a declaration,
 * and from there either to a category picker or straight to the upload. Category, claim fields,
 * vaultItem and the fragment reference are shared mutable state that these steps read and
 * overwrite. Results reach the rest of the app through sticky events: progress, alerts, receipts,
 * finish codes and the upload result.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dls.DlsService
import extras.BundleExtrasReader
import extras.IntentExtrasReader
import app.fragments.WebViewFragment
import app.viewmodel.JalraNoModel
import app.viewmodel.JalraNoModelFactory
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.OptionEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FragmentLookup
import au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.core.base.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.dls.events.DlsUploadResultEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.UploadDocumentEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.PDFFragmentWithActionBar
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.UploadCategoryFragment
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.UploadDeclarationFragment
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSModel
import au.gov.welsarix.elvinor.expressplus.services.dls.model.UploadResult
import au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.StatusEnum
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.AddChildTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RemoveClaimTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.repositories.DefaultTaskRepository
import au.gov.welsarix.elvinor.expressplus.services.tasks.repositories.TaskRepository
import au.gov.welsarix.elvinor.expressplus.services.tasks.services.TaskService
import bolts.Continuation
import bolts.Task
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Fields are filled in onCreate and then read by the upload chain, so every later step assumes
 * onCreate ran to the end without finishing early.
 */
class PDFActivity : PdfActivityBase() {

    /**
     * Built lazily from the injected tasksService, so it must not be read before injection; only
     * onUploadSucceeded uses it, to persist the actioned task.
     */
    private val taskRepository: TaskRepository by lazy {
        DefaultTaskRepository(tasksService)
    }
    /**
     * The shown PDF fragment; it is set in showPdfFragment or picked up again from the back stack
     * in onResume. saveToVault refuses to save while this is null.
     */
    private var fragment: PDFFragmentWithActionBar? = null
    private lateinit var dlsModel: DLSModel
    private var vaultItem: VaultItem? = null
    /**
     * True when the vault item's status is anything other than DOWNLOADED; it is only passed on to
     * the PDF fragment.
     */
    private var needsDownload: Boolean = false
    /**
     * Recomputed from vaultItem.id > 0 before each save decision, and it also chooses whether
     * success and failure messages mention the vault copy.
     */
    private var alreadyInVault: Boolean = false
    /**
     * Chooses the Documents folder over the Letters folder when saveDocument copies the file.
     */
    private var isDocument: Boolean = false
    /**
     * Starts as the vault item's path and is replaced by the Temp folder path when a copy is made.
     * After saveDocument it points at the vault destination. The size check and the upload both
     * read it.
     */
    private var filePath: String? = null
    /**
     * Set from the task, then the claim, and overwritten by UploadDocumentEvent when the user
     * picks a category; an empty value stops the upload.
     */
    private var categoryCode: String? = null
    private var categoryTitle: String? = null
    private var dhsTask: DHSTask? = null
    private var claimGuid: String? = null
    private var claimId: String? = null
    /**
     * Starts true, but onCreate always overwrites it, falling back to false when the model has no
     * claim.
     */
    private var isCcmClaim: Boolean = true
    private var docId: String? = null
    private lateinit var vaultViewObservable: VaultViewObservable
    private var dlsPresentationModel: DLSPresentationModel? = null

    @Inject
    lateinit var tasksService: TaskService

    @Inject
    lateinit var dhsConnectionManager: DhsConnectionManager

    @Inject
    lateinit var dlsService: DlsService

    /**
     * The factory reads session lazily, so building the view model in onCreate is what first
     * triggers the session lookup.
     */
    val documentLodgementServiceViewModelFactory: JalraNoModelFactory by lazy {
        JalraNoModelFactory(
            R.id.fragmentHolder,
            session,
            dlsService,
            mainDispatcher,
            ioDispatcher
        )
    }

    private val viewModel: JalraNoModel by lazy {
        ViewModelProvider(this, documentLodgementServiceViewModelFactory).get(JalraNoModel::class.java)
    }

    private val session: Session by lazy {
        with(IntentExtrasReader) { intent.extra<Session>("session") }
            ?: throw RuntimeException("Failed to find session argument")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dls_activity_pdf)

        vaultViewObservable = viewModel.createVaultObservable()

        val intent = intent
        if (intent == null) {
            finish()
            return
        }

        val bundle = intent.extras
        if (bundle == null) {
            finish()
            return
        }

        val model = with(BundleExtrasReader) { bundle.extra<DLSModel>("model") }
        // The task arrives as the JSON string written by createIntent and may be absent; the
        // instanceof checks below treat any other type, or no task, as the claim-only case.
        dhsTask = DHSTask.create(
            this,
            bundle.getString("dhsTask"),
            dhsConnectionManager,
            ioDispatcher
        )
        if (model == null) {
            DhsLogger.tag(TAG).warn("Failed to find ARG_MODEL or ARG_SESSION in bundle. Exiting early...")
            finish()
            return
        }

        dlsModel = model

        vaultItem = dlsModel.vaultItem
        if (vaultItem == null) {
            DhsLogger.tag(TAG).warn("DLS model's vault item is null. Exiting early...")
            finish()
            return
        }

        // Any null along the chain model, vault item or file path finishes the activity before any
        // UI is shown.
        filePath = vaultItem!!.filePath

        if (filePath == null) {
            finish()
            return
        }
        isDocument = VaultDBHelper.Type.DOCUMENT == vaultItem!!.type

        needsDownload = VaultDBHelper.Status.DOWNLOADED != vaultItem!!.status

        // The task type decides where category and claim identifiers come from. Only AddChildTask
        // supplies a claimGuid, and RemoveClaimTask uses its DLS code as the category.
        if (dhsTask is AddChildTask) {
            val addChildTask = dhsTask as AddChildTask
            categoryCode = addChildTask.categoryCode
            categoryTitle = addChildTask.categoryTitle

            claimGuid = addChildTask.claimGuid
            claimId = addChildTask.claimId
            docId = addChildTask.docId
        } else if (dhsTask is RemoveClaimTask) {
            val removeClaimTask = dhsTask as RemoveClaimTask
            categoryCode = removeClaimTask.dlsCode
            categoryTitle = removeClaimTask.description

            claimId = removeClaimTask.claimId
            docId = removeClaimTask.docId
        }

        val claim = dlsModel.claim

        // Claim values only fill gaps the task left. For example, a RemoveClaimTask with claimId
        // "123" keeps "123" even if the claim holds "456", while claimGuid still comes from the
        // claim.
        claimGuid = claimGuid ?: claim?.claimGuid
        claimId = claimId ?: claim?.claimId
        isCcmClaim = claim?.isCcmClaim ?: false
        docId = docId ?: claim?.docId
        categoryCode = categoryCode ?: claim?.categoryCode
        categoryTitle = categoryTitle ?: claim?.categoryTitle

        val fileHelper = FileUtils.getInstance()

        // A file outside the Temp folder is copied there first. filePath becomes the Temp
        // destination while the source stays vaultItem.filePath, so later steps work on the copy.
        if (filePath == null || !filePath!!.contains(FileUtils.Folder.Temp.name)) {
            filePath = fileHelper.getFolderPath(
                this,
                FileUtils.Folder.Temp
            )

            // The copy runs off the UI thread, and its continuation is forced onto the UI thread
            // because onCopyFinished touches fragments.
            Task.callInBackground<Void?> {
                fileHelper.copyFile(
                    vaultItem?.filePath, filePath, true, false
                )
                null
            }.continueWith(
                { onCopyFinished(it) },
                Task.UI_THREAD_EXECUTOR
            )

            // The loading indicator stays up until onCopyFinished hides it; when no copy is needed
            // the PDF fragment is shown at once without it.
            onEvent(ProgressEvent(true, getString(R.string.Loading)))
        } else {
            showPdfFragment()
        }
    }

    /**
     * Fragments restored with the back stack are walked so that `fragment` points at a restored
     * PDF fragment and every fragment gets its listener again.
     */
    override fun onResume() {
        super.onResume()
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            FragmentLookup.getInstance().getFragmentAt(this, i).let {
                if (it is PDFFragmentWithActionBar) {
                    // This must be assigned before registerFragmentCallbacks, because that method
                    // sets the PDF listener on this.fragment rather than on its argument.
                    fragment = it
                }
                registerFragmentCallbacks(it)
            }
        }
    }

    /**
     * Back handling resolves in this order: with no BaseFragment active and one entry left, it
     * cancels; otherwise a fragment that handles the press wins; otherwise, with one entry left,
     * it finishes; otherwise it pops a fragment.
     */
    override fun onBackPressed() {
        DhsLogger.tag(TAG).info("onBackPressed: ")
        val activeFragment = FragmentLookup.getInstance().getActiveFragment(this) as? BaseFragment

        if (activeFragment == null && supportFragmentManager.backStackEntryCount == 1) {
            finishWithResult(true, RESULT_CANCELED)
            return
        }

        DhsLogger.tag(TAG).info("onBackPressed: ActiveFragment: ${activeFragment?.javaClass?.name}")
        if (activeFragment?.handlesBackPress() == true) {
            // If the fragment used the back press to do something custom, leave it up to the fragment.
            return
        }

        // Result code 10 is returned when the PDF fragment reports the upload as complete, and
        // RESULT_OK is returned otherwise.
        if (supportFragmentManager.backStackEntryCount == 1) {
            // Only one fragment on the stack, exit the activity.
            finishWithResult(
                true, if (fragment?.isUploadComplete == true) {
                    10
                } else {
                    RESULT_OK
                }
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The sticky event is removed first so it is not delivered again after recreation; any option
     * event then acts as a back press.
     */
    @Keep
    fun onEvent(event: OptionEvent) {
        eventBus.removeStickyEvent(event)
        onBackPressed()
    }

    /**
     * Sent once a category is chosen. It pops back to the first back-stack entry, stores the
     * chosen category over any earlier one and starts the upload.
     */
    @Keep
    fun onEvent(event: UploadDocumentEvent) {
        DhsLogger.tag(TAG)
            .debug("UploadDocumentEvent code: ${event.categoryCode} title: ${event.categoryTitle}")
        eventBus.removeStickyEvent(event)
        FragmentLookup.getInstance().popBackStackTo(this, 0, false)
        categoryCode = event.categoryCode
        categoryTitle = event.categoryTitle
        uploadDocument(session)
    }

    /**
     * Runs on the UI thread after the background copy; on a failed copy it finishes without
     * showing the PDF.
     */
    private fun onCopyFinished(task: Task<Void?>): Void? {
        if (task.isFaulted) {
            DhsLogger.tag(TAG).errorWithStack(task.error, "Failed to copy file.")
            finish()
            return null
        }

        onEvent(ProgressEvent(false, null))

        showPdfFragment()

        return null
    }

    /**
     * Skipped when the back stack already has entries, so a recreated activity does not stack a
     * second PDF fragment on the restored one.
     */
    private fun showPdfFragment() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The PDF fragment was restored with the back stack, and onResume picks it up.
            return
        }
        DhsLogger.tag(TAG).debug("Showing PDFFragmentWithActionBar")
        fragment = PDFFragmentWithActionBar.newInstance(
            filePath, needsDownload,
            vaultItem?.title
        )
        fragment?.let {
            registerFragmentCallbacks(it)
            FragmentLookup.getInstance().show(
                this, it, "PDFFragWithAB", 0, 0, 0, 0, true,
                R.id.fragmentHolder, true
            )
        }
    }

    /**
     * The category picker appears only when there is neither a task nor a known category. For
     * example, no task but a category from the claim goes straight to upload.
     */
    private fun showCategoriesDecision() {
        DhsLogger.tag(TAG).debug("showCategoriesDecision: category: $categoryCode")
        if (dhsTask == null && categoryCode == null) {
            showUploadCategory()
            return
        }

        uploadDocument(session)
    }

    /**
     * The presentation model is created on the first visit and only reset on later ones. Without a
     * CRN or base URL the upload cannot go ahead, so the document is kept in the vault and an
     * alert finishes with code 7.
     */
    private fun showUploadCategory() {
        if (dlsPresentationModel == null) {
            if (TextUtils.isEmpty(dlsModel.crn) || TextUtils.isEmpty(dlsModel.baseUrl)) {
                alreadyInVault = vaultItem != null && vaultItem!!.id > 0
                if (!alreadyInVault)
                    saveToVault()

                AlertEvent(
                    getString(R.string.Alert),
                    getString(R.string.dls_uploadDocumentFailed),
                    true, getString(R.string.Ok), false,
                    FINISH_WITH_CODE_7_LISTENER
                ).postSticky()
                return
            }
            dlsPresentationModel = DLSPresentationModel(
                dlsModel.crn, dlsModel.baseUrl,
                R.id.fragmentHolder, session.accessToken, session, dlsService
            )
        } else {
            dlsPresentationModel!!.reset()
        }

        // This repeats the CRN check for the reuse path, since the creation path above already
        // returned on an empty CRN.
        if (TextUtils.isEmpty(dlsModel.crn)) {
            alreadyInVault = vaultItem != null && vaultItem!!.id > 0
            if (!alreadyInVault)
                saveToVault()

            AlertEvent(
                getString(R.string.Alert),
                getString(R.string.dls_uploadDocumentFailed),
                true, getString(R.string.Ok), false,
                FINISH_WITH_CODE_7_LISTENER
            ).postSticky()
            return
        }

        val uploadCategoryFragment = UploadCategoryFragment.newInstance()

        FragmentLookup.getInstance().show(
            this,
            uploadCategoryFragment, "UploadCategoryFragment",
            android.R.anim.fade_in, 0, 0, android.R.anim.fade_out,
            true, R.id.fragmentHolder, true
        )
    }

    /**
     * Only PDF and declaration fragments get listeners; any other fragment passes through
     * unchanged.
     */
    private fun registerFragmentCallbacks(fragment: Fragment) {
        if (fragment is PDFFragmentWithActionBar) {
            // The listener goes on this.fragment, not the argument, so callers must set `fragment`
            // to the PDF fragment before calling.
            this.fragment?.setListener(
                object : PDFFragmentWithActionBar.Listener {
                    override fun onUploadDeclarationRequested() {
                        showUploadDeclarationScreen()
                    }
                })
        } else if (fragment is UploadDeclarationFragment) {

            fragment.setListener(
                object : UploadDeclarationFragment.DeclarationListener {
                    override fun onSubmitted() {
                        // Submitting the declaration leads either to the category picker or
                        // straight to the upload.
                        showCategoriesDecision()
                    }

                    override fun onPrivacyRequested() {
                        showPrivacyPage()
                    }
                })
        }
    }

    /**
     * The privacy text is loaded from a raw resource into a local web page fragment.
     */
    private fun showPrivacyPage() {
        val fragment = WebViewFragment.newInstance(
            getString(R.string.privacy),
            R.raw.dls_privacy,
            R.layout.fragment_local_webpage_close
        )

        FragmentLookup.getInstance().show(
            this, fragment,
            "LocalWebpageFragment", R.anim.bottom_slide_in,
            0, 0, R.anim.bottom_slide_out, true,
            R.id.fragmentHolder,
            false
        )
    }

    private fun showUploadDeclarationScreen() {
        // filePath is non-null by now because onCreate finishes when it is null.
        val pdfSize = File(filePath!!).length()
        DhsLogger.tag(TAG).debug("showUploadDeclaration: PDFSize: $pdfSize")
        // Files over 10,000,000 bytes are refused; for example, a 12 MB file shows the alert,
        // while one of exactly 10,000,000 bytes passes. The alert has no finish listener, so the
        // user stays on the PDF.
        if (pdfSize > 10000000) {
            AlertEvent(
                getString(R.string.Alert),
                getString(R.string.dls_pdfTooLarge),
                false,
                getString(R.string.Ok),
                false,
                null
            ).postSticky()
            return
        }

        val uploadDeclarationFragment = UploadDeclarationFragment.newInstance()

        FragmentLookup.getInstance().show(
            this,
            uploadDeclarationFragment, "UploadDeclarationFragment",
            android.R.anim.fade_in, 0, 0, android.R.anim.fade_out,
            true, R.id.fragmentHolder, false
        )

        // The listener is wired right after showing, so submit and privacy taps reach this
        // activity.
        registerFragmentCallbacks(uploadDeclarationFragment)
    }

    /**
     * The work runs in a coroutine on lifecycleScope. showFailureDlg stays true unless uploadFile
     * was reached, so an empty category, a refused vault save or a thrown exception all end in the
     * failure alert with code 7.
     */
    private fun uploadDocument(session: Session?) {

        if (session == null) {
            DhsLogger.tag(TAG).warn("uploadDocument session is null, returning now.")
            return
        }

        lifecycleScope.launch {
            var showFailureDlg = true
            try {
                alreadyInVault = vaultItem != null && vaultItem!!.id > 0

                if (TextUtils.isEmpty(categoryCode)) {
                    DhsLogger.tag(TAG).warn("Category cannot be null")
                } else if (!alreadyInVault) {
                    // A document not yet in the vault is saved before upload. The false passed on
                    // makes the success message mention the new vault copy.
                    if (saveToVault()) {
                        uploadFile(categoryCode, alreadyInVault)
                        showFailureDlg = false
                    }
                } else {
                    uploadFile(categoryCode, true)
                    showFailureDlg = false
                }
            } catch (e: Exception) {
                DhsLogger.tag(TAG).errorWithStack(e, "Failed to upload document")
            }
            // Before the failure alert, the document is saved to the vault when it was not already
            // there, so it is kept even though the upload never started.
            if (showFailureDlg) {
                if (!alreadyInVault)
                    saveToVault()
                AlertEvent(
                    getString(R.string.Alert),
                    getString(R.string.dls_uploadDocumentFailed),
                    true, getString(R.string.Ok), false,
                    FINISH_WITH_CODE_7_LISTENER
                ).postSticky()
            }
        }
    }

    /**
     * The upload runs as one Bolts chain. Each onSuccess step runs only while nothing has faulted,
     * so an exception in any of them skips the rest, and the continueWith steps always run to
     * report the outcome.
     */
    private fun uploadFile(category: String?, alreadyInVault: Boolean) {

        val fileName = filePath ?: run {
            DhsLogger.tag(TAG).warn("Aborting file upload as the 'filename' field is null")
            return
        }

        ProgressEvent(true, getString(R.string.Uploading)).postSticky()

        val headers = HashMap<String, String>(4).apply {
            // Only the last path segment is sent as the file name; for example, ".../Temp/abc.pdf"
            // becomes "abc.pdf".
            put("filename", fileName.substring(fileName.lastIndexOf("/") + 1))
            put("doc_class", category.orEmpty())
            put("customer", dlsModel.crn)
            put("content-type", "application/pdf")
            // Claim headers are added only when their values are non-empty, so a claim-less upload
            // sends just the base headers.
            if (!claimGuid.isNullOrEmpty()) put(
                "claim_guid",
                claimGuid.orEmpty()
            )
            if (!claimId.isNullOrEmpty()) put("claim_id", claimId.orEmpty())
            if (!docId.isNullOrEmpty()) put("docid", docId.orEmpty())
            put("x-requested-with", "mob")
        }
        // The upload URL comes from a string resource with the model's base URL put into its
        // format placeholder.
        val uploadUrl = String.format(
            getString(R.string.dls_upload_document_url),
            dlsModel.baseUrl
        )

        dlsService.uploadFile(uploadUrl, fileName, "application/pdf", headers, session.accessToken)
            .onSuccess { validateUploadResult(it) }
            .onSuccess { onUploadSucceeded(it) }
            .onSuccess { showUploadReceipt(alreadyInVault, it) }
            .continueWith { handleUploadTask(alreadyInVault, it) }
            .continueWith(UploadResultReporter)
    }

    /**
     * Throws on a null or unsuccessful result to fault the task, so the receipt steps are skipped
     * and handleUploadResult shows the failure alert.
     */
    private fun validateUploadResult(task: Task<UploadResult>): UploadResult {
        val uploadResult = task.result

        if (uploadResult == null) {
            DhsLogger.tag(TAG).warn("uploadResult is null... bailing out")
            throw RuntimeException("uploadResult is null... bailing out")
        }

        if (!uploadResult.isSuccessful()) {
            DhsLogger.tag(TAG).warn("Document was not uploaded successfully")
            throw RuntimeException("Document was not uploaded successfully")
        }
        return uploadResult
    }

    /**
     * Marks the vault item uploaded and, when there is a task, marks it actioned. The task is
     * saved on defaultDispatcher while the refresh event is posted straight away, without waiting
     * for that save.
     */
    private fun onUploadSucceeded(task: Task<UploadResult>): UploadResult {
        val uploadResult = task.result
        DhsLogger.tag(TAG).debug("Upload Document successfully: $uploadResult")

        vaultItem?.status = VaultDBHelper.Status.UPLOADED

        vaultItem?.let {
            vaultViewObservable.updateItem(it)
            val task = dhsTask
            if (task != null) {
                task.status = StatusEnum.ACTIONED
                lifecycleScope.launch(defaultDispatcher) {
                    taskRepository.saveTask(session, task)
                }
                RefreshTaskEngineEvent().postSticky()
            }
        }

        return uploadResult
    }

    /**
     * Picks the success wording by priority: an AddChildTask first, then a non-empty claimId (with
     * CCM and non-CCM wording), then an empty category title, and finally the category wording.
     */
    private fun showUploadReceipt(
        alreadyInVault: Boolean,
        task: Task<UploadResult>
    ): UploadResult {
        // Add-newborn tasks are also marked complete on the server. The callback only logs the
        // response or a fallback text.
        if (dhsTask is AddChildTask) {
            val crn = dlsModel.crn
            DhsLogger.tag(TAG).debug("Marking the add newborn task as complete.")
            dhsTask?.markTaskAsCompleted(
                lifecycleScope, dlsModel.baseUrl, crn, session.accessToken
            ) {
                DhsLogger.tag(TAG).info(
                    it ?: "No response was returned for updating the Add newborn task."
                )
            }
        }
        val uploadResult = task.result
        var title: String
        var message: String

        title = getString(R.string.uploadDocument) + " " + getString(R.string.Successful)

        when {
            dhsTask is AddChildTask -> {
                message = String.format(
                    getString(R.string.dls_anb_evidence_successful_upload),
                    categoryTitle
                )
            }
            !TextUtils.isEmpty(claimId) -> {
                if (isCcmClaim) {
                    message = String.format(
                        getString(R.string.dls_CCMUploadSuccessful),
                        claimId
                    )
                } else {
                    title = getString(R.string.Success)
                    message = getString(R.string.dls_uploadDocumentSuccessfulNoType)
                }

            }
            TextUtils.isEmpty(categoryTitle) -> {
                message = getString(R.string.dls_uploadDocumentSuccessfulNoType)
            }
            else -> {
                // The vault note is added only when this upload created the vault copy. For
                // example, with category title "Payslip" and alreadyInVault false, the message
                // names Payslip and says it was saved.
                val saved = if (alreadyInVault) "" else getString(
                    R.string.dls_documentSavedToVault,
                    categoryTitle
                )
                message = String.format(
                    getString(R.string.dls_uploadDocumentSuccessful),
                    categoryTitle, saved
                )
            }
        }

        val receipt = Receipt()
        receipt.number = uploadResult.receiptNumber()
        receipt.title = title
        receipt.description = message
        // The timezone is set on the shared formatter each time before formatting; when the result
        // has no receipt date, the current time is used.
        DATE_FORMAT.timeZone = TimeZone.getTimeZone("Australia/Sydney")
        receipt.dateStampTxt = DATE_FORMAT.format(uploadResult.receiptDate() ?: Date())
        HistoryEvent(receipt).postSticky()

        ProgressEvent(false, null).postSticky()
        // Success ends with finish code 10 once the user taps OK, after the receipt has been
        // posted to history.
        AlertEvent(
            title, message, true,
            getString(R.string.Ok), false,
            FINISH_WITH_CODE_10_LISTENER
        ).postSticky()

        return uploadResult
    }

    /**
     * The last link of the upload chain always posts the outcome. With no result the success flag
     * is null, because of the safe call.
     */
    private object UploadResultReporter : Continuation<UploadResult, Void?> {
        override fun then(task: Task<UploadResult>): Void? {
            DlsUploadResultEvent.postWithResult(task.result?.isSuccessful(), task.result)
            return null
        }
    }

    /**
     * Only reorders the arguments for handleUploadResult.
     */
    private fun handleUploadTask(
        alreadyInVault: Boolean,
        task: Task<UploadResult>
    ): UploadResult? {
        return handleUploadResult(task, alreadyInVault)
    }

    private fun handleUploadResult(
        task: Task<UploadResult>,
        alreadyInVault: Boolean
    ): UploadResult? {
        // A faulted or cancelled upload posts a false success flag and an alert finishing with
        // code 10. The message gains the vault note only when this upload put the file in the
        // vault.
        if (task.isFaulted || task.isCancelled) {
            DhsLogger.tag(TAG).errorWithStack(task.error, "Failed to upload document.")

            val error = task.error
            DlsUploadResultEvent.postSuccessFlag(false)

            var message = getString(R.string.dls_uploadDocumentFailed)
            message =
                (message + (if (alreadyInVault) "" else " " + String.format(
                    getString(R.string.dls_documentSavedToVaultOnFailedUpload),
                    categoryTitle
                )))

            ProgressEvent(false, null).postSticky()
            AlertEvent(
                "", message, true, getString(R.string.Ok), false,
                FINISH_WITH_CODE_10_LISTENER
            ).postSticky()
        }

        // The task's result is passed on as it stands, so on failure UploadResultReporter receives
        // it as it is.
        return task.result
    }

    /**
     * The source is the vault item's current path, and the destination folder follows isDocument.
     * A copy failure is handled as a back press and leaves the vault item's path unchanged.
     */
    private fun saveDocument(fileName: String) {
        vaultItem?.title = fileName
        val fileHelper = FileUtils.getInstance()
        val destination = fileHelper.getFolderPath(
            this, if (isDocument)
                FileUtils.Folder.Documents
            else
                FileUtils.Folder.Letters
        )
        try {
            fileHelper.copyFile(
                vaultItem?.filePath, destination,
                false, true
            )
        } catch (e: Exception) {
            DhsLogger.tag(TAG).errorWithStack(e, "Failed to copy file.")
            onBackPressed()
            return
        }

        vaultItem?.filePath = destination
        // The vault insert runs in the background. The PDF title is updated on the UI thread only
        // when the insert neither faults nor is cancelled.
        Task.callInBackground<Any?> { vaultItem?.let { vaultViewObservable.insertItem(it) } }
            ?.continueWith(
                { task ->
                    if (task.isFaulted || task.isCancelled) {
                        DhsLogger.tag(TAG)
                            .errorWithStack(task.error, "Failed to save the task to vault.")
                    } else {
                        fragment?.updateTitle(fileName)
                    }
                    null
                },
                Task.UI_THREAD_EXECUTOR
            )
    }

    /**
     * Needs the PDF fragment and its file path. The name is "DOC_" plus the current epoch
     * milliseconds. The return value reflects only this check, not the copy or insert done later
     * in saveDocument.
     */
    private fun saveToVault(): Boolean {
        DhsLogger.tag(TAG).debug("saveToVault")
        if (fragment == null || fragment!!.filePath == null) {
            DhsLogger.tag(TAG).warn("saveToVault is failed as filePath is null.")
            return false
        }

        saveDocument("DOC_" + System.currentTimeMillis())
        return true
    }

    companion object {
        /**
         * The pattern gives the day, full English month name, year and 12-hour time with an AM/PM
         * marker, used for receipt stamps.
         */
        @JvmField
        val DATE_FORMAT = SimpleDateFormat("dd MMMM yyyy hh:mm aa", Locale.ENGLISH)
        private val TAG = PDFActivity::class.java.simpleName

        /**
         * Code 10 follows an upload outcome, success or failure, and code 7 follows an upload that
         * could not start; both post a sticky FinishEvent when OK is tapped.
         */
        private val FINISH_WITH_CODE_10_LISTENER = OnClickListener { finishWithCode10() }

        private fun finishWithCode10() = FinishEvent(true, 10, null).postSticky()

        private val FINISH_WITH_CODE_7_LISTENER = OnClickListener { finishWithCode7() }

        private fun finishWithCode7() {
            FinishEvent(true, 7, null).postSticky()
        }

        /**
         * The task is stored as its JSON string and rebuilt by DHSTask.create in onCreate. A null
         * session still builds the intent, but the activity then throws on start.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            model: DLSModel?,
            session: Session?,
            dhsTask: DHSTask?
        ): Intent {
            val intent = Intent(context, PDFActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("session", session)
            intent.putExtra("dhsTask", dhsTask?.toJsonString())
            return intent
        }
    }
}
