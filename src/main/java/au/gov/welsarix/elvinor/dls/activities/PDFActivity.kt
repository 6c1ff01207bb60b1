/*
 * Shows a stored PDF from a vault item and lets the user upload it to the document service.
 * onCreate reads a DLSModel and Session from the launching intent and takes category and claim
 * values from a linked task first, then from the model's claim. It copies the file into the Temp
 * folder off the UI thread when needed, then shows the PDF fragment. Listeners and event-bus
 * callbacks move the user from the upload button to a size check and declaration, then to category
 * selection or straight to upload. Before uploading, the item is saved to the vault unless it has
 * a positive id, and a Bolts chain validates the result, updates status, posts a receipt and
 * alert, and posts a final result event.
 */
package au.gov.welsarix.elvinor.dls.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.OnFragmentDetachedEvent
import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.expressplus.services.dls.events.DlsUploadResultEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.UploadDocumentEvent
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.dls.model.UploadResult
import au.gov.welsarix.elvinor.dls.presentationmodel.DLSPresentationModel
import au.gov.welsarix.elvinor.network.UpgradeException
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.StatusEnum
import au.gov.welsarix.elvinor.tasks.model.tasks.AddNewbornTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimDLSTask
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.jscore.model.Session
import bolts.Continuation
import bolts.Task
import kotlinx.coroutines.launch
import lib.app.core.ui.common.base.BaseFragment
import lib.app.core.ui.common.fragments.LocalWebpageFragment
import lib.app.core.ui.common.fragments.OptionsFragment
import shared.mobile.core.ui.views.fragments.FragmentNavigator
import lib.app.core.ui.dls.R
import au.gov.welsarix.elvinor.dls.fragments.PDFFragmentWithActionBar
import lib.app.core.ui.dls.fragments.UploadCategoryFragment
import lib.app.core.ui.dls.fragments.UploadDeclarationFragment
import lib.app.core.ui.dls.upload.DocumentUploader
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Hosts every screen in R.id.fragment_container and drives them through listener callbacks and the
 * onEvent overloads, which remove each sticky event on receipt so it is not delivered again.
 */
class PDFActivity: CustomActivity(){

    /**
     * Assigned only after every intent check in onCreate passes, so reading it after an early
     * finish would throw UninitializedPropertyAccessException.
     */
    private lateinit var dlsModel:DLSModel
    /**
     * The item being shown. saveDocumentToVault rewrites its title and filePath, and a successful
     * upload sets its status to UPLOADED.
     */
    private var vaultItem:VaultItem? = null
    /**
     * True for any status other than DOWNLOADED and handed to the PDF fragment.
     */
    private var needsDownload:Boolean = false
    /**
     * Recomputed from vaultItem.id > 0 right before each save decision. It also chooses whether
     * the success and failure messages add the saved-to-vault text.
     */
    private var alreadyInVault:Boolean = false
    /**
     * Chooses the Documents folder over the Letters folder when the item is copied into the vault.
     */
    private var isDocument:Boolean = false
    /**
     * Set when the fragment is created or found on the back stack in onResume. It supplies the
     * save check path and the saved flag used for the back result code.
     */
    private var pdfFragment: PDFFragmentWithActionBar? = null
    /**
     * The path that the size check and the upload read. If the vault path is not already in the
     * Temp folder, onCreate replaces it with the Temp folder path before copying.
     */
    private var filePath:String? = null
    /**
     * Task values take precedence, the model's claim fills any that are still null in onCreate,
     * and UploadDocumentEvent overwrites both category fields.
     */
    private var categoryCode:String? = null
    private var categoryTitle:String? = null
    private var claimGuid:String? = null
    private var claimId:String? = null
    private var documentId:String? = null
    /**
     * Whether the upload success message shows the claim id.
     */
    private var claimSubmitted:Boolean = true
    /**
     * Marked ACTIONED after a successful upload, but only when the vault item's taskId is
     * positive.
     */
    private var task: DHSTask? = null

    private lateinit var vaultViewObservable: VaultViewObservable
    /**
     * Required; onCreate exits without it, and launchUpload returns silently when it is null.
     */
    private var session:Session? = null

    /**
     * Each missing input (intent, extras, model, session, vault item, file path) calls
     * setBackPressed(true) and finish before any fragment is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pdf)
        vaultViewObservable = VaultViewObservable.getInstance()

        val intent:Intent? = intent
        if(intent == null){
            setBackPressed(true)
            finish()
            return
        }
        val bundle = intent.extras
        if(bundle == null){
            setBackPressed(true)
            finish()
            return
        }
        // These keys match the ones written by createIntent.
        val model = bundle.getParcelable<DLSModel>("model")
        this.session = bundle.getParcelable("session")
        if(model == null || session == null){
            Logger.withTag(logTag).error("Failed to find ARG_MODEL or ARG_SESSION in bundle. Exiting early...")
            setBackPressed(true)
            finish()
            return
        }
        this.dlsModel = model

        this.vaultItem = dlsModel.vaultItem
        if(vaultItem == null) {
            Logger.withTag(logTag).error("DLS model's vault item is null. Exiting early...")
            setBackPressed(true)
            finish()
            return
        }
        filePath = vaultItem!!.filePath
        if(filePath == null){
            setBackPressed(true)
            finish()
            return
        }
        isDocument = vaultItem!!.type == VaultDBHelper.Type.DOCUMENT
        needsDownload = vaultItem!!.status != VaultDBHelper.Status.DOWNLOADED
        // Example: a ClaimDLSTask with dlsCode "X" sets both categoryCode and categoryTitle to
        // "X". An AddNewbornTask sets no claim id, so claim values then come only from the model.
        task = loadTask(vaultItem!!.taskId)
        if(task != null) {
            if(task is AddNewbornTask) {
                categoryCode = (task as AddNewbornTask).dlsCode
                categoryTitle = (task as AddNewbornTask).evidenceType
            }
            else if(task is ClaimDLSTask){
                categoryCode = (task as ClaimDLSTask).dlsCode
                claimId = (task as ClaimDLSTask).claimId
                documentId = (task as ClaimDLSTask).docId
                categoryTitle = (task as ClaimDLSTask).dlsCode
            }
        }
        // No branch above sets claimGuid, so it always comes from the model's claim.
        claimGuid = claimGuid ?: dlsModel.claim?.claimGuid
        claimId = claimId ?: dlsModel.claim?.claimId
        documentId = documentId ?: dlsModel.claim?.docId
        // A model with no claim gives false. A claim id taken from a ClaimDLSTask then gets the
        // plain Success title and message instead of the claim-id message.
        claimSubmitted = dlsModel.claim?.isShowClaimID ?: false
        categoryCode = categoryCode ?: dlsModel.claim?.docCategory
        categoryTitle = categoryTitle ?: dlsModel.claim?.docCategoryTitle
        //Copy the file into the cache folder
        val fileUtils = FileUtils.createInstance()
        // A path that already contains the Temp folder name is shown as is; any other path is
        // first copied into Temp.
        if(filePath != null && filePath!!.contains(FileUtils.Folder.Temp.name)){
            showPdfFragmentWithActionBar()
        }
        else {
            // The copy below still reads from vaultItem.filePath, which keeps the original
            // location.
            filePath = fileUtils.getFolderPath(FileUtils.Folder.Temp)
            // The copy runs on a background thread and the continuation runs on the UI thread.
            // Because onCreate is already on the UI thread, the progress shown below always
            // appears before the continuation hides it.
            Task.callInBackground {
                val fUtils = FileUtils.createInstance()
                fUtils.copyFileWithCrypto(vaultItem?.filePath, filePath, true, false)
                null
            }.continueWith({ task ->
                if (task.isFaulted) {
                    Logger.withTag(logTag).exception(task.error, "Failed to copy file.")
                    setBackPressed(true)
                    finish()
                    return@continueWith null
                } else {
                    onEvent(ProgressEvent(false, null))
                    showPdfFragmentWithActionBar()
                }
                null
            }, Task.UI_THREAD_EXECUTOR)
            val message = getString(R.string.loading_document)

            onEvent(ProgressEvent(true, message))
        }
    }

    /**
     * Attempts to load the DHSTask associated with this DLSModel. If a task id for a task
     * saved in the Tasks database is passed in, the task will be loaded using the task id.
     * If the task isn't present in the database or the task id is 0 or negative, the method
     * will try to parse the task JSON data from the DLSModel.
     *
     * @param taskId The task id to search for in the Tasks database
     * @return The DHSTask object on success, {@code null} otherwise.
     */
    private fun loadTask(taskId: Long): DHSTask? {
        if(taskId > 0){
            val task: DHSTask? = TasksPresentationModel.getInstance().findTaskById(taskId)
            if(task != null) {
                return task
            }
        }

        //Try getting task data from dls model
        val taskJson = dlsModel.task
        // With no positive id match and no JSON text, the screen has no task, so category and
        // claim values come only from the model's claim.
        if(taskJson == null || taskJson.isEmpty()){
            return null
        }

        try{
            return DHSTask.fromJson(JSONObject(taskJson))
        }
        catch(e: JSONException){
            // A malformed JSON string is logged in full and the method falls through to return
            // null.
            Logger.withTag(logTag).exception(e, String.format("getTask: Failed to convert json to a task.\n%s", taskJson))
        }
        return null
    }

    /**
     * The active BaseFragment can consume back first. With only one back stack entry the activity
     * finishes, returning result 10 if the PDF fragment reports it was saved and RESULT_OK
     * otherwise. Deeper stacks pop one entry.
     */
    override fun onBackPressed() {
        Logger.withTag(logTag).verbose("onBackPressed: ")
        // With no active fragment, or one that is not a BaseFragment, the default back handling
        // runs.
        val currentFrag = FragmentNavigator.getInstance().getActiveFragment(this) as? BaseFragment
        if(currentFrag == null){
            super.onBackPressed()
            return
        }
        Logger.withTag(logTag).verbose("onBackPressed: ActiveFragment: " + currentFrag.javaClass.name)
        if(currentFrag.onBackPressed()) return
        else {
            if(supportFragmentManager.backStackEntryCount == 1) {
                //The PDF fragment has a different activity result than the rest
                val resultCode: Int = if (pdfFragment != null && pdfFragment!!.isSaved()) 10 else Activity.RESULT_OK
                setResult(resultCode)
                setBackPressed(true)
                finish()
            }
            else{
                super.onBackPressed()
            }
        }
    }

    /**
     * Attaches this activity's callbacks to a fragment it shows. For the PDF type the listener
     * goes on the pdfFragment field, so callers assign that field before calling. Other fragment
     * types are ignored.
     */
    private fun registerFragmentListener(fragment: Fragment?){
        when(fragment){
            is PDFFragmentWithActionBar -> pdfFragment?.setBackListener(
                    object: PDFFragmentWithActionBar.Listener{
                        override fun onUpload(){
                            showUploadDeclaration()
                        }
                    })

            is UploadDeclarationFragment -> fragment.setListener(
                    object: UploadDeclarationFragment.Listener{
                        override fun onAccepted(){
                            showCategories()
                        }
                        override fun onShowMoreInfo(){
                            showLocalWebpageFragment()
                        }
                    })

            else -> return
        }
    }

    /**
     * Shows the category selection when there is neither a task id nor a category. Starts the
     * upload otherwise.
     */
    private fun showCategories(){
        Logger.withTag(logTag).debug("showCategoriesDecision: category: $categoryCode")
        // Example: taskId 0 and categoryCode null show the category list. taskId 5 with a null
        // category goes to launchUpload, which logs "Category cannot be null" and shows the error
        // alert.
        if((vaultItem?.taskId ?: 0L) <= 0 && categoryCode == null){
            showCategorySelection()
        }
        else{
            launchUpload(this@PDFActivity.session)
        }
    }

    /**
     * Reuses the stored "DLSPM" presentation model by resetting it. Otherwise a new one is stored
     * only when both crn and baseUrl are present; if either is missing, the item is saved to the
     * vault unless already there and the error alert is shown.
     */
    private fun showCategorySelection(){
        var dlsPresentationModel = DHSApplication.getInstance().getStoredObject("DLSPM") as? DLSPresentationModel
        if(dlsPresentationModel != null){
            dlsPresentationModel.reset()
        }
        else{
            if(TextUtils.isEmpty(dlsModel.crn) || TextUtils.isEmpty(dlsModel.baseUrl)){
                alreadyInVault = (vaultItem?.id ?: 0L) > 0
                if(!alreadyInVault){
                    //Save to DLS vault
                    trySaveToVault()
                }
                showNoCrnAlert()
                return
            }
            DHSApplication.getInstance().setSessionObject("DLSPM",
                    DLSPresentationModel(dlsModel.crn, dlsModel.baseUrl, R.id.fragment_container))
        }
        // A stored presentation model may exist while this model's crn is empty, so crn is checked
        // again here.
        if (TextUtils.isEmpty(dlsModel.crn)) {
            alreadyInVault = (vaultItem?.id ?: 0L) > 0
            if (!alreadyInVault) {
                //Save to DLS vault
                trySaveToVault()
            }
            showNoCrnAlert()
        } else {
            // The user's choice returns as an UploadDocumentEvent, handled in onEvent below.
            val fragment = UploadCategoryFragment.newInstance()
            FragmentNavigator.getInstance().showFragment(this@PDFActivity,
                    fragment,
                    "UploadCategoryFragment",
                    android.R.anim.fade_in,
                    0,
                    0,
                    android.R.anim.fade_out,
                    true,
                    R.id.fragment_container,
                    true)
        }
    }

    /**
     * Dismissing this alert posts FinishEvent with code 7 through onErrorDismissListener.
     */
    private fun showNoCrnAlert(){
        val title = getString(R.string.error_title)
        val msg = getString(R.string.generic_error_message)
        val buttonTxt = getString(R.string.ok_button)
        AlertEvent(title, msg, true, buttonTxt, false, onErrorDismissListener).postSticky()
    }
    /**
     * Save the pdf to the DLS vault.
     */
    private fun trySaveToVault(): Boolean {
        Logger.withTag(logTag).debug("saveToVault")
        val filePath = pdfFragment?.filePathOrNull()
        if (filePath == null) {
            Logger.withTag(logTag).error("saveToVault is failed as filePath is null.")
            return false
        }
        // For example DOC_ followed by the epoch milliseconds at save time.
        val title = "DOC_" + System.currentTimeMillis() //Format: DOC_[timestamp]
        saveDocumentToVault(title)
        return true
    }
    /**
     * Order matters here. The title is set, the file is copied into the Documents or Letters
     * folder, and only after a successful copy is the item's path switched. The item is then
     * inserted off the UI thread, and the fragment is told of success on the UI thread.
     */
    private fun saveDocumentToVault(title: String) {
        vaultItem?.title = title
        //Copy the file into the vault's documents or letters folder
        val fileUtils = FileUtils.createInstance()
        val newFilePath = fileUtils.getFolderPath(if(isDocument) FileUtils.Folder.Documents else FileUtils.Folder.Letters)
        var isFileCopySuccessful = false
        try {
            fileUtils.copyFileWithCrypto(vaultItem?.filePath, newFilePath, false, true)
            isFileCopySuccessful = true
        } catch (e: Exception) {
            Logger.withTag(logTag).exception(e, "Failed to copy file.")
        }
        // When only the PDF fragment is on the stack, this back press finishes the activity.
        if(!isFileCopySuccessful){
            onBackPressed()
            return
        }
        // From here the vault item points at the vault copy, while the filePath field still points
        // at the Temp copy used for upload.
        vaultItem?.filePath = newFilePath
        Task.callInBackground {
            vaultItem?.let { vaultViewObservable.insertItem(it) }
            null
        }.continueWith(
                    { task ->
                        if (!task.isFaulted && !task.isCancelled) {
                            pdfFragment?.onSaveSucceeded(title)
                        } else {
                            Logger.withTag(logTag).exception(task.error, "Failed to save the task to vault.")
                        }
                        null
                    }, Task.UI_THREAD_EXECUTOR)
    }

    private fun showPdfFragmentWithActionBar() {
        // A recreated activity gets the PDF fragment back with its back stack; onResume picks it up.
        if (supportFragmentManager.backStackEntryCount > 0) return
        Logger.withTag(logTag).debug("Showing PDFFragmentWithActionBar")
        // If newInstance returns null, nothing is shown and pdfFragment stays null, so later vault
        // saves return false.
        val fragment = PDFFragmentWithActionBar.newInstance(filePath, needsDownload, vaultItem?.title)
        pdfFragment = fragment
        if (fragment != null) {
            registerFragmentListener(fragment)
            FragmentNavigator.getInstance().showFragment(this@PDFActivity, fragment,
                    "PDFFragWithAB",
                    0,
                    0,
                    0,
                    0,
                    true,
                    R.id.fragment_container,
                    true)
        }
    }

    /**
     * Opened from the declaration's more-info callback; the page content is a raw resource.
     */
    private fun showLocalWebpageFragment() {
        val fragment = LocalWebpageFragment.newInstance(getString(R.string.dls_local_webpage_title), R.raw.dls_upload_information, R.layout.dls_local_webpage_fragment)
        FragmentNavigator.getInstance().showFragment(
                this@PDFActivity,
                fragment,
                "LocalWebpageFragment",
                R.anim.slide_in,
                0,
                0,
                R.anim.slide_out,
                true,
                R.id.fragment_container,
                false
        )
    }

    /**
     * Reads the size of the Temp copy. onCreate only reaches this screen with a non-null filePath,
     * so the !! holds.
     */
    private fun showUploadDeclaration() {
        val pdfSize = File(filePath!!).length()
        Logger.withTag(logTag).debug("showUploadDeclaration: PDFSize: $pdfSize")

        // Uploads are limited to 5 MB
        if (pdfSize > 5242880L) {
            val title =  getString(R.string.error_title)
            val message =  getString(R.string.file_too_large_message)
            val buttonText =  getString(R.string.ok_button)
            AlertEvent(title, message, false, buttonText, false, null).postSticky()
            return
        }

        val fragment: UploadDeclarationFragment = UploadDeclarationFragment.newInstance()
        FragmentNavigator.getInstance().showFragment(
                this@PDFActivity, fragment,
                "UploadDeclarationFragment",
                android.R.anim.fade_in, 0, 0,
                android.R.anim.fade_out,
                true,
                R.id.fragment_container,
                false
        )
        // Registered on the same instance just shown, so acceptance leads to showCategories.
        registerFragmentListener(fragment)
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled when the activity is destroyed. A null
     * session logs an error and shows no alert.
     */
    private fun launchUpload(session: Session?){
        if (session == null) {
            Logger.withTag(logTag).error("uploadDocument session is null, returning now.")
            return
        }
        lifecycleScope.launch {
            var uploadFailed = false
            try {
                val config = session.remoteConfig

                // Example: id 0 with category "ABC" saves first, then uploads with alreadyInVault
                // false, so success text adds the saved-to-vault line. Id 12 uploads directly with
                // true.
                alreadyInVault = (vaultItem?.id ?: 0L) > 0
                if (!TextUtils.isEmpty(categoryCode)) {
                    if (!alreadyInVault) {
                        if (trySaveToVault()) {
                            uploadFile(config, categoryCode!!, alreadyInVault)
                        } else uploadFailed = true
                    } else uploadFile(config, categoryCode!!, true)
                } else {
                    Logger.withTag(logTag).error("Category cannot be null")
                    uploadFailed = true
                }
            }
            catch (e:Exception){
                Logger.withTag(logTag).exception(e, "Failed to upload document")
                uploadFailed = true
            }
            // On failure the document is still kept in the vault, and the alert's dismiss posts
            // FinishEvent code 7.
            if(uploadFailed){
                if(!alreadyInVault){
                    //Save to DLS vault
                    trySaveToVault()
                }
                val title = getString(R.string.error_title)
                val message = getString(R.string.generic_error_message)
                val buttonTxt = getString(R.string.ok_button)
                AlertEvent(title, message, true, buttonTxt, false, onErrorDismissListener).postSticky()
            }
        }
    }

    private fun uploadFile(b: RemoteConfig, category: String, alreadyInVault: Boolean) {
        val filePath = filePath
        if (filePath == null) {
            Logger.withTag(logTag).error("Aborting file upload as the 'filename' field is null")
            return
        }
        val message = getString(R.string.uploading_document)
        ProgressEvent(true, message).postSticky()
        // Example: a path ending in "/letter.pdf" gives filename "letter.pdf". A path with no
        // slash gives index -1 + 1 = 0, so the whole path is used.
        val map: MutableMap<String, String?> = HashMap(4)

        val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
        map["filename"] = fileName
        map["doc_class"] = category
        map["customer"] = dlsModel.crn
        map["content-type"] = "application/pdf"
        // Claim fields are added only when non-empty, so a request without a claim carries just
        // the four base fields and the header entry.
        if (!claimGuid.isNullOrEmpty()) {
            map["claim_guid"] = claimGuid
        }
        if (!claimId.isNullOrEmpty()) {
            map["claim_id"] = claimId
        }
        if (!claimId.isNullOrEmpty()) {
            map["docid"] = documentId
        }
        val requestedWithHeader = "X-Requested-With"
        map[requestedWithHeader] = "MobileRequest"
        val baseUrl = dlsModel.baseUrl
        // The base URL is inserted into the upload URL format resource.
        val url = String.format(getString(R.string.dls_upload_document_url), baseUrl)
        // Each onSuccess step is skipped once an earlier step faults or is cancelled, while the
        // continueWith steps always run. processUploadResult therefore sees every failure, and
        // UploadResultEventPoster always runs last.
        DocumentUploader.instance()
                .upload(url, filePath, "application/pdf", map)
                .onSuccess(UploadResultValidator)
                .onSuccess(Continuation { task: Task<UploadResult> ->
                    val uploadResult = task.result
                    Logger.withTag(logTag).debug("Upload Document successfully: $uploadResult")
                    vaultItem?.status = VaultDBHelper.Status.UPLOADED
                    vaultItem?.apply {
                        vaultViewObservable.updateItem(this)
                        // The linked task is marked ACTIONED and updated only when the vault item
                        // has a positive taskId and a task was loaded.
                        if (taskId > 0L && this@PDFActivity.task != null) {
                            this@PDFActivity.task?.setStatus(StatusEnum.ACTIONED)
                            TasksPresentationModel.getInstance()
                                    .updateTask(b, (this@PDFActivity.task as DHSTask))
                        }
                    }
                    uploadResult
                })
                .onSuccess(
                        Continuation { task: Task<UploadResult> ->
                            if(this@PDFActivity.task is AddNewbornTask) {
                                val crn = dlsModel.crn
                                Logger.withTag(logTag).debug("Marking the add newborn task as complete.")
                                this@PDFActivity.task?.markTaskAsCompleted(dlsModel.baseUrl, crn) { message2 ->
                                    Logger.withTag(logTag).verbose(message2 ?: "No response was returned for updating the Add newborn task.")
                                }
                            }
                            val uploadResult = task.result
                            var title = getString(R.string.upload_complete) + " " + getString(R.string.document_uploaded)
                            val body: String
                            // Example: an AddNewbornTask with positive taskId gets the evidence
                            // message with categoryTitle. Claim id "123" with claimSubmitted gets
                            // the claim-id message, and without claimSubmitted the title becomes
                            // Success. No claim and an empty title gets the no-type message;
                            // otherwise the category message is used, adding the vault line only
                            // when the item was not already in the vault.
                            if ((vaultItem?.taskId ?: 0L) > 0 && this@PDFActivity.task is AddNewbornTask) {
                                val msgFormat = getString(R.string.dls_add_evidence_successful_upload)
                                body = String.format(msgFormat, categoryTitle)
                            } else if (!TextUtils.isEmpty(claimId)) {
                                if (claimSubmitted) {
                                    val msgFormat = getString(R.string.dls_CCMUploadSuccessful)
                                    body = String.format(msgFormat, claimId)
                                } else {
                                    title = getString(R.string.Success)
                                    body = getString(R.string.dls_uploadDocumentSuccessfulNoType)
                                }
                            } else if (TextUtils.isEmpty(categoryTitle)) {
                                body = getString(R.string.dls_uploadDocumentSuccessfulNoType)
                            } else {
                                val msgFormat = getString(R.string.dls_uploadDocumentSuccessful)
                                body = String.format(msgFormat, categoryTitle, if(alreadyInVault) "" else getString(R.string.dls_documentSavedToVault, categoryTitle))
                            }
                            val receipt = Receipt().apply {
                                number = uploadResult?.reference
                                this.title = title
                                description = body
                                // DATE_FORMAT is a shared companion instance. Its time zone is set
                                // to Australia/Sydney on every use, and the current time replaces
                                // a missing upload date.
                                val sdf: SimpleDateFormat = DATE_FORMAT
                                sdf.timeZone = TimeZone.getTimeZone("Australia/Sydney")
                                dateTxt = sdf.format(uploadResult?.uploadDate ?: Date())
                            }
                            // A receipt goes to history, progress is hidden, and the alert's OK
                            // posts FinishEvent code 10.
                            HistoryEvent(receipt).postSticky()
                            ProgressEvent(false, null).postSticky()
                            AlertEvent(title, body, true, getString(R.string.ok_button), false, finishListener).postSticky()
                            uploadResult
                        }).continueWith({ task -> processUploadResult(task, alreadyInVault) })
                .continueWith(UploadResultEventPoster)
    }

    /**
     * An UpgradeException returns null without hiding progress, posting an alert, or posting the
     * failure event. Other failures post DlsUploadResultEvent(false), hide progress, and show a
     * generic message that adds the saved-to-vault line when the item was not already in the
     * vault.
     */
    private fun processUploadResult(task: Task<UploadResult>, alreadyInVault: Boolean): UploadResult? {
        if (task.isFaulted || task.isCancelled) {
            Logger.withTag(logTag).exception(task.error, "Failed to upload document.")
            if (task.error is UpgradeException) {
                Logger.withTag(logTag).info("Upload failed due to UpgradeException")
                return null
            }
            DlsUploadResultEvent.postSticky(false)
            var message = getString(R.string.generic_error_message)
            message += if(alreadyInVault) "" else " " + String.format(getString(R.string.dls_documentSavedToVaultOnFailedUpload), categoryTitle)
            ProgressEvent(false, null).postSticky()
            AlertEvent("", message, true, getString(R.string.ok_button), false, finishListener).postSticky()
        }
        // A faulted or cancelled task has a null result, so the last step receives null.
        return task.result
    }

    /**
     * Turns a null or unsuccessful result into an exception, so the later onSuccess steps are
     * skipped and processUploadResult takes its failure path.
     */
    private object UploadResultValidator : Continuation<UploadResult, UploadResult> {
        override fun then(task: Task<UploadResult>): UploadResult {
            val uploadResult: UploadResult? = task.result
            if (uploadResult == null) {
                Logger.withTag(logTag).error("uploadResult is null... bailing out")
                throw RuntimeException("uploadResult is null... bailing out")
            }
            if (!uploadResult.isSuccess) {
                Logger.withTag(logTag).error("Document was not uploaded successfully")
                throw RuntimeException("Document was not uploaded successfully")
            }
            return uploadResult
        }
    }

    /**
     * Posts the final success flag and result. After any failure both are null, which follows the
     * false event already posted by processUploadResult.
     */
    private object UploadResultEventPoster : Continuation<UploadResult?, Void?> {
        override fun then(task: Task<UploadResult?>): Void? {
            DlsUploadResultEvent.postSticky(task.result?.isSuccess, task.result)
            return null
        }

    }

    /**
     * Sent by the category selection fragment. The back stack is popped before the chosen category
     * is stored and the upload starts.
     */
    fun onEvent(event: UploadDocumentEvent) {
        Logger.withTag(logTag).debug("UploadDocumentEvent code: " + event.categoryCode + " title: " + event.categoryTitle)
        eventBus.removeStickyEvent(event)

        FragmentNavigator.getInstance().popBackStack(this, 0, false) //No animation
        categoryCode = event.categoryCode
        categoryTitle = event.categoryTitle
        launchUpload(session)
    }

    /**
     * Passes the chosen option's normalized title to an active OptionsFragment under
     * "OptionSelected", then goes back. A null option only goes back.
     */
    fun onEvent(event: OptionEvent) {
        eventBus.removeStickyEvent(event)
        val option = event.option
        if (option != null) {
            val fragment: Fragment? = FragmentNavigator.getInstance().getActiveFragment(this)
            if(fragment is OptionsFragment){
                fragment.sendResult("OptionSelected", option.normalizedTitle)
            }
        }
        onBackPressed()
    }

    /**
     * When an OptionsFragment detaches with the upload declaration option selected, the
     * declaration is shown. Missing extras return without calling super, and other fragments go to
     * the parent handler.
     */
    override fun onEvent(event: OnFragmentDetachedEvent) {
        eventBus.removeStickyEvent(event)
        val canonicalName = event.canonicalName
        Logger.withTag(logTag).verbose("onFragmentDetachedEvent -$canonicalName")

        if (OptionsFragment::class.java.canonicalName == canonicalName) {
            val extras = event.extras?:return
            val selectedOptionKey = "OptionSelected"
            val selectedOption = extras.getString(selectedOptionKey)
            val uploadDeclarationOption = getString(R.string.upload_declaration_option)

            if (selectedOption == uploadDeclarationOption) {
                showUploadDeclaration()
            }
        }
        else{
            super.onEvent(event)
        }
    }

    /**
     * Walks the whole back stack so that fragments restored after recreation get this activity's
     * callbacks again. pdfFragment is assigned before registering so the PDF listener can find it.
     */
    override fun onResume() {
        super.onResume()
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        for(i in 0 until backStackEntryCount){
            val fragment : Fragment? = FragmentNavigator.getInstance().getFragmentAt(this, i)
            if(fragment is PDFFragmentWithActionBar){
                pdfFragment = fragment
            }
            registerFragmentListener(fragment)
        }
    }



    companion object {
        private val logTag = PDFActivity::class.java!!.getSimpleName()
        /**
         * Error alerts post FinishEvent code 7, while success and upload-failure alerts post code
         * 10.
         */
        private val onErrorDismissListener = OnClickListener { FinishEvent(true, 7, null).postSticky() }
        private val finishListener = OnClickListener { FinishEvent(true, 10, null).postSticky() }

        /**
         * Formats the receipt time as day, full English month name, year, and 12-hour time with an
         * AM/PM marker. The instance is public and shared.
         */
        @JvmField
        val DATE_FORMAT = SimpleDateFormat("dd MMMM yyyy hh:mm aa", Locale.ENGLISH)

        @JvmStatic
        fun createIntent(context: Context, dlsModel: DLSModel?, session: Session?): Intent {
            return Intent(context, PDFActivity::class.java).apply {
                putExtra("model", dlsModel)
                putExtra("session", session)
            }
        }
    }
}
