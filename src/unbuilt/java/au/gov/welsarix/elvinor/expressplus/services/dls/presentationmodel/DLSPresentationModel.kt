/*
 * Drives a two-level document category picker for an upload flow and exposes its state to data
 * binding. Level-one categories load lazily when the bound list is read while empty. An entry
 * without a code either drills into its sub-items or opens a can't-find screen, while an entry
 * with a code is recorded for Done. A typed free category code is validated remotely before an
 * UploadDocumentEvent is posted. Network work runs as Bolts chains: loading set on the UI thread,
 * a DlsService call in the background, then the outcome back on the UI thread.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel

import app.upload.adapter.UploadCategoryAdapter
import android.content.Context
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.KeyboardEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ShowFragmentEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colorFor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.drawableFor
import au.gov.welsarix.elvinor.expressplus.services.dls.events.UploadDocumentEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.CantFindCategoryFragment
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.UploadCategoryVariantFragment
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Continuation
import bolts.Task
import app.dls.DlsService
import documents.DocumentCategory
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.Callable

class DLSPresentationModel(
    private val crn: String?,
    private val baseUrl: String?,
    private val containerId: Int,
    private val accessToken: String,
    private val session: Session,
    private val dlsService: DlsService
) : BaseObservable(), Serializable {

    @Bindable var loading: Boolean = false
    private var subTypeList: List<DocumentCategory>? = null
    @Bindable var freeCategoryCode: String? = null
    @Bindable var error: String? = null

    /**
     * Code and title of the last leaf category picked; onDoneClicked posts them, using empty
     * strings while they are null.
     */
    private var chosenCategoryCode: String? = null
    private var chosenCategoryTitle: String? = null

    // notifyPropertyChanged takes the ids generated into the BR class
    @get:Bindable
    var levelOne: Boolean = true
        set(value) {
            // Each of these three setters also notifies two fixed BR ids so that bindings derived
            // from the level and the selection refresh; elsewhere, callers notify further ids by
            // hand after assigning.
            field = value
            notifyPropertyChanged(80)
            notifyPropertyChanged(153)
        }

    /**
     * -1 means nothing is picked on that level; hasSelectedType treats zero or more as a choice.
     */
    @get:Bindable
    var selectedLvlOneTypePos: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(80)
            notifyPropertyChanged(153)
        }

    @get:Bindable
    var selectedLvlTwoTypePos: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(80)
            notifyPropertyChanged(153)
        }

    /**
     * Starts as an empty list rather than null so the first level-one read of documentTypeList
     * starts the fetch; once set to null, no fetch starts.
     */
    private var levelOneTypeList: List<DocumentCategory>? = ArrayList()
    var navigationXml: Int = R.xml.dls_navigation_cancel_done_no_help
        private set
    private var navigationVisible: Boolean = true
    val categoryListAdapter = UploadCategoryAdapter()

    @get:Bindable
    val categoryListBackgroundColour get() = drawableFor(context, if (levelOne) R.drawable.img_background else R.drawable.solid_white)

    val context: Context
        get() = DHSApplication.appContext()

    /**
     * Unmarks every item at both levels so that a later pick leaves exactly one item selected.
     */
    fun clearSelections() {
        levelOneTypeList?.forEach { it.isSelected = false}
        subTypeList?.forEach { it.isSelected = false }
    }

    /**
     * For example, on level one with selectedLvlOneTypePos 2 this is true; after drilling down
     * with selectedLvlTwoTypePos still -1 it is false.
     */
    fun hasSelectedType() =
        if (levelOne) selectedLvlOneTypePos >= 0
        else selectedLvlTwoTypePos >= 0

    fun onDoneClicked() {
        DhsLogger.tag("DLSPM").debug("Done Button Clicked.")
        UploadDocumentEvent(chosenCategoryCode ?: "", chosenCategoryTitle ?: "").postSticky()
    }

    /**
     * The listed dependencies make bindings re-read the colour whenever either position or the
     * level changes: white once something on the current level is picked, dark grey before.
     */
    @get:Bindable("selectedLvlOneTypePos", "selectedLvlTwoTypePos", "levelOne")
    val selectionColour get() =
        colorFor(context,
            if (hasSelectedType()) android.R.color.white
            else android.R.color.darker_gray)

    @Bindable("selectedLvlOneTypePos", "selectedLvlTwoTypePos", "levelOne")
    fun isTypeSelected() = hasSelectedType()

    val currentTypeList: List<DocumentCategory>?
        get() = if (levelOne) {
            levelOneTypeList
        } else {
            subTypeList
        }

    @get:Bindable
    val documentTypeList: List<DocumentCategory>?
        get() {
            if (levelOne) {
                // Only an empty, non-null level-one list starts a load, and the getter returns at
                // once, so the first read yields the empty list and the adapter is filled when the
                // task finishes. Any read while the list is still empty starts another load.
                if (levelOneTypeList?.isEmpty() == true) {
                    Task.call(Callable<Void?> {
                        loading = true
                        notifyPropertyChanged(286)
                        null
                    }, Task.UI_THREAD_EXECUTOR)
                            .continueWithTask(Continuation<Void?, Task<List<DocumentCategory>>> {
                                fetchDocumentTypes(this, it)
                            }, Task.BACKGROUND_EXECUTOR)
                            .continueWith(Continuation<List<DocumentCategory>, Void?> {
                                loading = false
                                notifyPropertyChanged(286)
                                // Bolts records this thrown exception as the fault of the final
                                // task; the list and the adapter stay unchanged.
                                if (it.isCancelled || it.isFaulted) {
                                    DhsLogger.tag("DLSPM").warn("failed to get upload document categories")
                                    throw RuntimeException(it.error)
                                } else {
                                    // setDocumentTypes checks levelOne at this moment, then the
                                    // adapter gets the list with a callback that routes taps back
                                    // into onTypeSelected.
                                    setDocumentTypes(it.result)
                                    categoryListAdapter.setItems(currentTypeList) { selectedDocType, position ->
                                        onCategorySelected(this, selectedDocType, position)
                                    }
                                }
                                null
                            }, Task.UI_THREAD_EXECUTOR
                            )
                }
                return levelOneTypeList
            } else {
                // Requires a non-null levelOneTypeList and a valid selectedLvlOneTypePos, which
                // onTypeSelected stores before switching levels; otherwise this throws.
                subTypeList = levelOneTypeList!!.get(selectedLvlOneTypePos).items
                subTypeList?.forEach { it.isSubCategory = true }
                return subTypeList
            }
        }

    fun formCode() = getResString(R.string.dls_FormCode)

    fun isNavigationVisible() = navigationVisible

    fun getResString(res: Int): String = context.getString(res)

    /**
     * Called when an item in the category list is selected.
     * @param selectedDocType selected document category
     * @param position position of the selected item, used to update the selection state
     */
    fun onTypeSelected(selectedDocType: DocumentCategory, position: Int) {
        if (levelOne) {
            // The position is stored before the code check, so an entry that only drills down
            // still counts as selected for hasSelectedType.
            selectedLvlOneTypePos = position
            notifyPropertyChanged(153)
        } else {
            selectedLvlTwoTypePos = position
            notifyPropertyChanged(153)
        }

        // An empty code marks an entry that cannot be uploaded itself: type UNKNOWN, in any letter
        // case, opens the can't-find screen, and any other type drills into its sub-items.
        if (TextUtils.isEmpty(selectedDocType.code)) {
            clearSelections()
            if ("UNKNOWN".equals(selectedDocType.type, ignoreCase = true)) {
                ShowFragmentEvent(
                    CantFindCategoryFragment.newInstance(session),
                    containerId,
                    "CantFindCategoryFragment",
                    false,
                    true,
                    true,
                    R.anim.right_slide_in,
                    R.anim.left_slide_out,
                    R.anim.left_slide_in,
                    R.anim.right_slide_out
                ).postSticky()
            } else {
                // Switching levels here means the next documentTypeList read builds subTypeList
                // from the entry at selectedLvlOneTypePos.
                levelOne = false
                notifyPropertyChanged(282)
                notifyPropertyChanged(153)
                notifyPropertyChanged(79)
                ShowFragmentEvent(
                    UploadCategoryVariantFragment.newInstance(),
                    containerId,
                    "UploadSubCategoryFragment",
                    false,
                    true,
                    true,
                    R.anim.right_slide_in,
                    R.anim.left_slide_out,
                    R.anim.left_slide_in,
                    R.anim.right_slide_out
                ).postSticky()
            }
        } else {
            DhsLogger.tag("DLSPM").debug("selected category code: " + selectedDocType.code)
            // Clearing before marking keeps a single selected item across both levels.
            clearSelections()
            selectedDocType.isSelected = true
            chosenCategoryCode = selectedDocType.code
            chosenCategoryTitle = selectedDocType.title
            DhsLogger.tag("DLSPM").debug("chosen code is: $chosenCategoryCode")
            // Re-stores the same list for the current level, then updateCategoryListAdapter
            // re-reads documentTypeList so the adapter redraws the new selection marks.
            setDocumentTypes(currentTypeList)
            updateCategoryListAdapter()
        }
    }

    fun onNavigationItemClicked(item: Item) {
        DhsLogger.tag("DLSPM").debug("NavigationItemClicked.")
        val identifier = item.identifier
        // Identifiers are matched against string resources, so the close and check icons are told
        // apart by their resource text.
        if (getResString(R.string.closeIcon) == identifier) {
            BackPressedEvent().postSticky()
        }
        else if (getResString(R.string.checkIcon) == identifier) {
            DhsLogger.tag("DLSPM").debug("check icon clicked")
            error = null
            // Empty or null input fails at once with the invalid-code message and no request;
            // otherwise the outcome arrives later from submitFreeCategory, which notifies again.
            if (TextUtils.isEmpty(freeCategoryCode)) {
                error = getResString(R.string.dls_InvalidElvinorFormCode)
            } else {
                submitFreeCategory()
            }
            notifyPropertyChanged(181)
        }
    }

    /**
     * Returns to level one with no choice made; levelOneTypeList is kept, so categories already
     * fetched are reused rather than loaded again.
     */
    fun reset() {
        levelOne = true
        notifyPropertyChanged(282)
        notifyPropertyChanged(153)
        notifyPropertyChanged(79)
        chosenCategoryCode = ""
        chosenCategoryTitle = ""
        selectedLvlOneTypePos = -1
        notifyPropertyChanged(153)
        selectedLvlTwoTypePos = -1
        notifyPropertyChanged(153)
        clearSelections()
        subTypeList = null
        error = null
        freeCategoryCode = ""
    }

    // setter methods
    fun setDocumentTypes(documentTypes: List<DocumentCategory>?) {
        if (levelOne) {
            levelOneTypeList = documentTypes
        } else {
            subTypeList = documentTypes
        }
    }

    fun updateCategoryListAdapter() {
        // documentTypeList is read twice here, and each read can start a level-one fetch or
        // rebuild subTypeList.
        DhsLogger.tag("DLSPM").debug("updateCategoryListAdapter documentTypeList: " + (documentTypeList?.size ?: "is null"))
        categoryListAdapter.setItems(documentTypeList) { selectedDocType, position ->
            onCategorySelected(this, selectedDocType, position)
        }
    }

    fun submitFreeCategory() {
        // Same three-step chain as the category fetch, with the validation request as the
        // background step.
        Task.call(Callable<Void?> {
            loading = true
            notifyPropertyChanged(286)
            null
        }, Task.UI_THREAD_EXECUTOR)
                .continueWithTask(Continuation<Void?, Task<Boolean>> {
                    validateFreeCategory(this, it)
                }, Task.BACKGROUND_EXECUTOR)
                .continueWith(Continuation<Boolean, Void?> {
                    loading = false
                    notifyPropertyChanged(286)
                    if (it.isCancelled || it.isFaulted) {
                        DhsLogger.tag("DLSPM").warn("failed to validate free text category")
                        throw RuntimeException(it.error)
                    } else if (it.result) {
                        KeyboardEvent(false).postSticky()
                        freeCategoryCode?.let {
                            UploadDocumentEvent(it, it).postSticky()
                        }
                    } else {
                        error = getResString(R.string.dls_InvalidElvinorFormCode)
                    }
                    notifyPropertyChanged(181)
                    null
                }, Task.UI_THREAD_EXECUTOR)
    }

    companion object {
        /**
         * Fills the URL template's placeholders in order with baseUrl and crn, using
         * Locale.ENGLISH so formatting does not follow the device locale; a null value is written
         * as the text null.
         */
        fun fetchDocumentTypes(model: DLSPresentationModel, it: Task<*>): Task<List<DocumentCategory>> {
            val url = String.format(Locale.ENGLISH,
                model.getResString(R.string.dls_retrieve_doc_types_url), model.baseUrl, model.crn)
            return model.dlsService.fetchRecords(url, model.accessToken)
        }

        fun onCategorySelected(model: DLSPresentationModel, selectedDocType: DocumentCategory, position: Int) {
            model.onTypeSelected(selectedDocType, position)
        }

        /**
         * Builds the URL like fetchDocumentTypes, with the typed freeCategoryCode as a third
         * argument; the DlsService call returns a task of the validation flag.
         */
        fun validateFreeCategory(model: DLSPresentationModel, it: Task<*>): Task<Boolean> {
            val url = String.format(Locale.ENGLISH,
                model.getResString(R.string.dls_validate_doc_type_url), model.baseUrl, model.crn, model.freeCategoryCode)
            return model.dlsService.checkFlag(url, model.accessToken)
        }
    }
}
