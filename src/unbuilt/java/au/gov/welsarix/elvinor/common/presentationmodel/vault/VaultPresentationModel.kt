/*
 * Holds the documents and letters shown by data-bound vault screens and keeps them in step with
 * the vault_items table for the current account. Reads go through getDocuments, getLetters and the
 * count getters. When that type's 30-second cache is stale, these start an asynchronous fetchItems
 * and return the current list at once. Fetched rows are sorted newest first, wrapped in
 * presentation models and published on the UI thread through setDocuments or setLetters. Inserts
 * and updates write to the database and then refetch, while deletes edit the in-memory list in
 * place. One shared instance is kept in the application's object map.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.vault

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.accounts.AccountNotFoundException
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.OpenCameraEvent
import au.gov.welsarix.elvinor.common.events.OpenVaultEvent
import au.gov.welsarix.elvinor.common.events.VaultFinishEvent
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import bolts.Continuation
import bolts.Task
import mobile.app.core.common.account.utils.AccountUtils
import mobile.app.core.common.binding.BR
import mobile.app.core.common.binding.Strings
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.io.Serializable
import java.text.ParseException
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable

class VaultPresentationModel : BaseObservable(), Serializable {
    companion object {
        //Id represented to use as a key in application
        var logTag = "VaultPM"
            private set
        /**
         * Cache lifetime in milliseconds: 30000 is 30 seconds, used by isCacheStale for both
         * types.
         */
        private var cacheTimeoutMillis: Int = 30000

        @JvmStatic
        fun getInstance(): VaultPresentationModel {
            // Returns the instance stored in the application's object map under logTag, creating
            // and storing one on first call; a stored value of another type is replaced.
            val app = DHSApplication.getInstance()
            var instance = app.getObject(logTag) as? VaultPresentationModel
            if (instance == null) {
                instance = VaultPresentationModel()
                app.putObject(logTag, instance)
            }
            return instance
        }

        /**
         * A comparator used to sort vault items in descending order of date.
         */
        private val VAULT_ITEM_COMPARATOR_DESC = Comparator<VaultItem> { vaultItem, t1 -> t1.date.compareTo(vaultItem.date) }
    }

    @Bindable var isDocumentsEmpty: Boolean = true
    @Bindable var isLettersEmpty: Boolean = true

    /**
     * Excluded from serialization; opened in init with the application context.
     */
    @Transient
    private val dbHelper: VaultDBHelper
    /**
     * Distinct status group keys in first-seen order, rebuilt by every toPresentationModels call
     * for whichever type is being converted.
     */
    private val ids: ArrayList<String>
    /**
     * The documents and letters lists are never replaced, only cleared and refilled, so lists
     * handed out by getDocuments, getLetters or pages see later changes.
     */
    private val documents: ArrayList<VaultItemPresentationModel>
    private val letters: ArrayList<VaultItemPresentationModel>
    /**
     * Epoch millis when the last document fetch started; 0 makes the cache stale.
     */
    var lastFetchedDocumentsTime = 0L
    var lastFetchedLettersTime = 0L
    /**
     * Set on the first UI stage of fetchItems and cleared when the fetch finishes or fails.
     */
    var isLoading = false

    /**
     * Selects which list the pages views show; null until openDocuments, openLetters or
     * setPagesType sets it.
     */
    private var pagesType: VaultDBHelper.Type? = null


    init {
        this.dbHelper = VaultDBHelper(getApplication())
        this.ids = ArrayList()
        this.documents = arrayListOf()
        this.letters = arrayListOf()
    }

    fun reload() {
        // Zeroing both timestamps makes both caches stale, so the two getter calls start fresh
        // fetches; their return values are ignored and results arrive later through the setters.
        lastFetchedDocumentsTime = 0
        lastFetchedLettersTime = 0
        getDocuments()
        getLetters()
    }

    @Throws(AccountNotFoundException::class)
    private fun getAccountId(): String {
        return AccountUtils.getInstance().accountId
    }

    /**
     * May start a background fetch, but returns the size from before that fetch ends; three cached
     * documents read as "3" until setDocuments notifies the new count.
     */
    @get:Bindable
    val documentsCountString: String
        get() {
            if (isCacheStale(VaultDBHelper.Type.DOCUMENT)) {
                fetchItems(VaultDBHelper.Type.DOCUMENT)
            }
            return "" + documents.size
        }
    /**
     * Follows isPagesEmpty, so it tracks whichever list pagesType selects, and documents when none
     * is selected.
     */
    @get:Bindable
    val documentsEmptyVisibility: Int
        get() = if (isPagesEmpty) View.VISIBLE else View.GONE

    /**
     * Returns the live letters list after starting a refresh if stale; new rows appear only once
     * setLetters runs on the UI thread.
     */
    fun getLetters(): MutableList<VaultItemPresentationModel> {
        if (isCacheStale(VaultDBHelper.Type.LETTER)) {
            fetchItems(VaultDBHelper.Type.LETTER)
        }
        return letters
    }

    @get:Bindable
    val lettersCountString: String
        get() {
            if (isCacheStale(VaultDBHelper.Type.LETTER)) {
                fetchItems(VaultDBHelper.Type.LETTER)
            }
            return "" + letters.size
        }

    fun getDocuments(): MutableList<VaultItemPresentationModel> {
        if (isCacheStale(VaultDBHelper.Type.DOCUMENT)) {
            fetchItems(VaultDBHelper.Type.DOCUMENT)
        }
        return documents
    }

    /**
     * Sorts a copy so the backing list keeps its newest-first order; the sort is stable, so items
     * sharing a status stay newest first, and statuses order by enum declaration.
     */
    private fun listByStatus(): MutableList<VaultItemPresentationModel> {
        val dd = if (pagesType == VaultDBHelper.Type.DOCUMENT) documents else letters
        val items = ArrayList(dd)
        items.sortWith(Comparator { o1, o2 -> o1.status.compareTo(o2.status) })
        return items
    }

    @get:Bindable
    val loadingVisibility: Int
        get() = if (isLoading) View.VISIBLE else View.GONE

    private fun getApplication(): Context {
        return DHSApplication.getInstance()
    }

    /**
     * Live backing list for the selected type, or null before a type is chosen; unlike pagesList
     * it is not regrouped by status.
     */
    @get:Bindable
    val pages: MutableList<VaultItemPresentationModel>?
        get() {
            if (pagesType == null) {
                return null
            }
            return if (pagesType == VaultDBHelper.Type.DOCUMENT) documents else letters
        }

    /**
     * Builds a new wrapper on every read; with no type chosen the wrapper holds an empty list.
     */
    @get:Bindable val pagesList: VaultItemStickyListViewModel?
        get() {
            if (pagesType == null) {
                return VaultItemStickyListViewModel(arrayListOf())
            }

            return VaultItemStickyListViewModel(listByStatus())
        }

    val isPagesEmpty: Boolean
        get() = (if (VaultDBHelper.Type.LETTER == pagesType) letters else documents).isEmpty()

    fun openCamera() {
        OpenCameraEvent().postSticky()
    }

    fun openDocuments() {
        // While documents is empty nothing happens and pagesType keeps its old value; otherwise
        // documents is selected and a sticky OpenVaultEvent for that type is posted.
        if (documents.isEmpty()) {
            return
        }
        pagesType = VaultDBHelper.Type.DOCUMENT
        OpenVaultEvent(pagesType!!).postSticky()
    }

    fun openLetters() {
        if (letters.isEmpty()) {
            return
        }
        pagesType = VaultDBHelper.Type.LETTER
        OpenVaultEvent(pagesType!!).postSticky()
    }

    fun setDocuments(documents: MutableList<VaultItemPresentationModel>) {
        // The identity check matters when removeFromLists passes the backing list itself: clearing
        // it first would wipe the items before addAll. An empty list also posts a sticky
        // VaultFinishEvent, which setLetters does not do.
        if (this.documents !== documents) {
            this.documents.clear()
            this.documents.addAll(documents)
        }

        if (documents.isEmpty()) {
            VaultFinishEvent().postSticky()
        }

        notifyPropertyChanged(BR.documentsCountString)
        notifyPropertyChanged(BR.pages)
        notifyPropertyChanged(BR.pagesList)
        notifyPropertyChanged(BR.isDocumentsEmpty)
        notifyPropertyChanged(BR.isLettersEmpty)
        notifyPropertyChanged(BR.documentsEmptyVisibility)
    }

    /**
     * Sends no change notifications, so bound pages views refresh only on the next setter call.
     */
    fun setPagesType(type: VaultDBHelper.Type) {
        pagesType = type
    }

    fun setLetters(letters: MutableList<VaultItemPresentationModel>) {
        if (this.letters !== letters) {
            this.letters.clear()
            this.letters.addAll(letters)
        }

        notifyPropertyChanged(BR.lettersCountString)
        notifyPropertyChanged(BR.pages)
        notifyPropertyChanged(BR.pagesList)
        notifyPropertyChanged(BR.isDocumentsEmpty)
        notifyPropertyChanged(BR.isLettersEmpty)
        notifyPropertyChanged(BR.documentsEmptyVisibility)
    }

    //Function to update existing vault item in db
    fun updateItem(vaultItem: VaultItem): Boolean {
        // The row is matched on _id and every column is rewritten, including account_id for the
        // current account; a missing account returns false before any write.
        val cv = ContentValues()
        cv.put("_id", vaultItem.id)
        try {
            cv.put("account_id", getAccountId())
        } catch (e: AccountNotFoundException) {
            Logger.withTag(logTag).error(e, "Failed to update vault item.")
            return false
        }

        cv.put("title", vaultItem.title)
        cv.put("date",
                VaultItem.DATE_FORMAT.format(vaultItem.date))
        cv.put("status", vaultItem.status.name)
        cv.put("type", vaultItem.type.name)
        cv.put("file", vaultItem.filePath)
        cv.put("thumbnail", vaultItem.thumbnailPath)
        cv.put("taskId", vaultItem.taskId)
        cv.put("whom", vaultItem.whom)
        cv.put("letterId", vaultItem.letterId)
        val db = dbHelper.writableDatabase
        val updatedRowsCount = db.update("vault_items", cv, "_id = " + vaultItem.id, null)
        // True only when a row matched; the refetch that follows is asynchronous, so the lists
        // change after this method returns.
        val updated = updatedRowsCount > 0
        if (updated) {
            fetchItems(vaultItem.type)
        }
        return updated
    }

    //Function to fetch vault items from db and update them in UI
    private fun fetchItems(type: VaultDBHelper.Type) {
        // Stamping the time before the async work means reads within the next 30 seconds skip
        // fetching even while this load is still running.
        if (type == VaultDBHelper.Type.LETTER) {
            lastFetchedLettersTime = System.currentTimeMillis()
        } else {
            lastFetchedDocumentsTime = System.currentTimeMillis()
        }

        // Three chained Bolts stages run in order. The UI thread flags loading, the background
        // executor queries and sorts, and the UI thread publishes. continueWith runs each stage
        // even if the one before it failed.
        Task.call(Callable<Void?> {
            // This block runs on the UI thread.
            isLoading = true
            notifyPropertyChanged(BR.loadingVisibility)
            null
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(Continuation<Void?, List<VaultItem>> {
                    val db = dbHelper.readableDatabase
                    val cursor: Cursor
                    // Account and type are bound as query arguments; a missing account clears
                    // isLoading and rethrows, faulting the task so the last stage logs it.
                    try {
                        cursor = db.query("vault_items",
                                null,
                                "account_id = ? and type = ?",
                                arrayOf(getAccountId(), type.name), null, null, null)
                    } catch (e: AccountNotFoundException) {
                        isLoading = false
                        throw e
                    }

                    val items = ArrayList<VaultItem>(cursor.count)
                    // An empty result yields an empty list, which later makes setDocuments post
                    // VaultFinishEvent for documents.
                    if (cursor.count == 0) {
                        cursor.close()
                        return@Continuation items
                    }
                    while (cursor.moveToNext()) {
                        items.add(readItemFromCursor(cursor))
                    }
                    cursor.close()
                    // Newest first: an item with a later date is placed before one with an earlier
                    // date.
                    Collections.sort(items, VAULT_ITEM_COMPARATOR_DESC)

                    return@Continuation items
                }, Task.BACKGROUND_EXECUTOR)
                .continueWith(Continuation<List<VaultItem>, Void?> {
                    // Both branches clear isLoading and notify, so the loading indicator stops
                    // whether the fetch succeeded or failed.
                    if (!it.isCancelled && !it.isFaulted) {
                        val vaultItems = it.result

                        val presentationModels = toPresentationModels(vaultItems)

                        if (type == VaultDBHelper.Type.DOCUMENT) {
                            setDocuments(presentationModels)
                        } else {
                            setLetters(presentationModels)
                        }
                        isLoading = false
                        notifyPropertyChanged(BR.loadingVisibility)
                    } else {
                        Logger.withTag(logTag).error(it.error, "Failed to get the DOCUMENT")
                        isLoading = false
                        notifyPropertyChanged(BR.loadingVisibility)
                    }
                    return@Continuation null
                }, Task.UI_THREAD_EXECUTOR)
    }


    //Function to remove vault item from UI list
    private fun removeFromLists(item: VaultItem) {
        // Matches by database id, drops that model and re-runs the setter on the same list to send
        // change notifications; nothing is refetched and the cache timestamps are untouched.
        if (item.type == VaultDBHelper.Type.DOCUMENT) {
            if (documents.isEmpty()) return
            val model = findPresentationModel(documents, item) ?: return
            documents.remove(model)
            setDocuments(documents)
        } else {
            if (letters.isEmpty()) return
            val model = findPresentationModel(letters, item) ?: return
            letters.remove(model)
            setLetters(letters)
        }
    }

    fun showDeleteConfirmation(vaultItem: VaultItem) {
        // Posts a sticky confirmation. Only the Yes listener acts: it deletes the row by _id and
        // updates the in-memory list only if at least one row was deleted. No has no listener.
        ConfirmEvent(null,
                getApplication().getString(Strings.AreYouSureYouWantToDeleteThisRecord), true, false,
                getApplication().getString(Strings.Yes), object : OnClickListener() {
            public override fun onClick() {
                val db = dbHelper.writableDatabase
                val deletedRowsCount = db.delete("vault_items", "_id = " + vaultItem.id, null)
                if (deletedRowsCount <= 0) {
                    return
                }
                removeFromLists(vaultItem)
            }
        }, getApplication().getString(Strings.No), null).postSticky()
    }


    //insert vault item to db
    fun insertItem(vaultItem: VaultItem): Boolean {
        // Writes every column except _id, which the database assigns; insertOrThrow raises on a
        // failed insert instead of returning quietly.
        val cv = ContentValues()
        cv.put("title", vaultItem.title)
        cv.put("date", VaultItem.DATE_FORMAT.format(vaultItem.date))
        cv.put("status", vaultItem.status.name)
        cv.put("type", vaultItem.type.name)
        cv.put("file", vaultItem.filePath)
        cv.put("thumbnail", vaultItem.thumbnailPath)
        cv.put("taskId", vaultItem.taskId)
        cv.put("whom", vaultItem.whom)
        cv.put("letterId", vaultItem.letterId)
        try {
            cv.put("account_id", getAccountId())
        } catch (e: AccountNotFoundException) {
            Logger.withTag(logTag).error(e, "Failed to get the account id.")
            return false
        }

        val db = dbHelper.writableDatabase
        val id = db.insertOrThrow("vault_items", "", cv)
        if (id == -1L) {
            return false
        }
        // The new row id is written back, so callers can later update or delete this same item.
        vaultItem.id = id
        fetchItems(vaultItem.type)
        return true
    }

    private fun isCacheStale(type: VaultDBHelper.Type): Boolean {
        val lastFetchedTime = if (type == VaultDBHelper.Type.DOCUMENT) lastFetchedDocumentsTime else lastFetchedLettersTime
        // Stale once at least cacheTimeoutMillis have passed. Fetched at 1,000,000, the cache is
        // fresh at 1,029,999 and stale at 1,030,000. A timestamp of 0 is stale.
        return System.currentTimeMillis() - lastFetchedTime >= cacheTimeoutMillis
    }

    //find vault item by its letterId
    fun findByLetterId(letterId: String): VaultItem? {
        // Matches on letterId alone and reads the first matching row, or returns null when none
        // match.
        val db = dbHelper.readableDatabase
        val cursor = db.query("vault_items", null,
                "letterId= ?", arrayOf(letterId), null, null, null)
        val vaultItem = if (cursor.count > 0 && cursor.moveToNext()) readItemFromCursor(cursor) else null
        cursor.close()
        return vaultItem
    }

    private fun readItemFromCursor(cursor: Cursor): VaultItem {
        val vaultItem = VaultItem()
        // Reads by fixed column positions of a full-row query, so the positions must follow the
        // table's column order; position 1 is not read. An unknown status or type name makes
        // valueOf throw.
        vaultItem.id = cursor.getLong(0)
        vaultItem.title = cursor.getString(2)
        val dateString = cursor.getString(3)
        try {
            vaultItem.date = VaultItem.DATE_FORMAT.parse(dateString)
        } catch (e: ParseException) {
            Logger.withTag(logTag).error(e, "Failed to parse the vault item date.")
            // An unparseable date falls back to the current time, so one bad row does not fail the
            // whole read.
            vaultItem.date = Date()
        }

        val vaultStatusStr = cursor.getString(4)
        vaultItem.status = VaultDBHelper.Status.valueOf(vaultStatusStr)
        val vaultTypeStr = cursor.getString(5)
        vaultItem.type = VaultDBHelper.Type.valueOf(vaultTypeStr)
        vaultItem.taskId = cursor.getLong(10)
        vaultItem.filePath = cursor.getString(6)
        vaultItem.thumbnailPath = cursor.getString(7)
        vaultItem.whom = cursor.getString(8)
        vaultItem.letterId = cursor.getString(9)
        return vaultItem
    }

    private fun toPresentationModels(items: List<VaultItem>?): MutableList<VaultItemPresentationModel> {
        if (items == null || items.isEmpty()) {
            return ArrayList()
        }

        val pm = ArrayList<VaultItemPresentationModel>()
        // Group ids follow the first appearance of each status in the date-sorted input: statuses
        // A, B, A give ids 0, 1, 0.
        ids.clear()
        // Each distinct status gets its own group index
        for (item in items) {
            val group = item.statusCamelCase
            if (!ids.contains(group)) {
                ids.add(group)
            }

            val groupId = ids.indexOf(group)
            pm.add(VaultItemPresentationModel(item, groupId))
        }
        return pm
    }

    private fun findPresentationModel(models: MutableList<VaultItemPresentationModel>, item: VaultItem): VaultItemPresentationModel? {
        // Linear search by id that returns the first match, or null.
        for (model in models) {
            if (model.vaultItem.id == item.id) {
                return model
            }
        }
        return null
    }
}
