/*
 * Keeps a signed-in account's vault documents and letters from the SQLite table vault_items and
 * turns them into rows for a RecyclerView adapter. Reads go through a three-step bolts Task chain:
 * mark loading on the UI thread, query and sort on a background thread, then apply the result on
 * the UI thread. Applied results replace the documents or letters list and rebuild sortedItems,
 * with documents first and then letters. refreshList turns sortedItems into adapter rows, either
 * all of them or only those matching a search string. Each type is refetched at most once per 30
 * seconds, except that reload and onResume force a refetch of both.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.text.SpannedString
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.common.accounts.AccountNotFoundException
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getCompatColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.loadIcon
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.centrelinkexpressplus.R
import app.models.HeadingViewItem
import app.core.common.widget.items.ListItem
import app.models.MessageBoxViewItem
import app.models.PaddedModel
import bolts.Task
import java.io.Serializable
import java.text.ParseException
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.ItemModel

class VaultViewObservable(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : BaseObservable(), Serializable, DefaultLifecycleObserver {
    /**
     * Distinct status strings in first-seen order from the last non-empty toViewObservables call;
     * an item's group position is its status's index here.
     */
    private val ids = ArrayList<String>()

    @Bindable
    private var pages: List<VaultItemViewObservable>? = null

    /////region Fields

    private var lastFetchedLettersTime: Long = 0
    /**
     * Epoch milliseconds at which a fetch was last started for each type; 0 means never, so
     * isStale always reports such a type as stale.
     */
    private var lastFetchedDocumentsTime: Long = 0
    private var isLoading: Boolean = false

    /////endregion

    /////region Properties
    private var pagesType: VaultDBHelper.Type? = null
    /**
     * The application-wide context, used for the database helper, icons and colours.
     */
    private val mContext: Context = DHSApplication.getInstance()

    /**
     * Marked transient, so Java serialization of this object skips the helper.
     */
    @Transient
    private val databaseHelper = VaultDBHelper(mContext)

    @Bindable
    private var loadingVisibility: Int = 0

    @Bindable
    private var documentsEmptyVisibility: Int = 0
    /**
     * These lists are mutated in place, so a list returned earlier by a getter shows later loads
     * too.
     */
    private val documents: ArrayList<VaultItemViewObservable> = ArrayList()
    private val letters: ArrayList<VaultItemViewObservable> = ArrayList()
    /**
     * The combined list refreshList draws rows from: documents first, then letters, each already
     * newest first.
     */
    private val sortedItems: ArrayList<VaultItemViewObservable> = ArrayList()

    /**
     * Adapter rows: each vault item adds an item row followed by a PaddedModel spacer, and an
     * empty-state message is added if no row was added.
     */
    private val itemViews: MutableList<ListItem> = ArrayList()
    val adapter = DhsRecyclerViewAdapter(mainDispatcher)

    /**
     * Progress starts visible and is hidden only by publishItems.
     */
    private var _progressVisibility = MutableLiveData<Int>(View.VISIBLE)
    val progressVisibility: LiveData<Int> = _progressVisibility

    /**
     * Search starts hidden and is shown once the vault holds at least one item.
     */
    private var _searchVisibility = MutableLiveData<Int>(View.GONE)
    val searchVisibility: LiveData<Int> = _searchVisibility

    /////endregion

    /////region Properties

    fun getDocuments(): List<VaultItemViewObservable> {
        // Returns at once; the fetch runs asynchronously and later refills this same list through
        // setDocuments.
        if (isStale(VaultDBHelper.Type.DOCUMENT)) {
            fetchItems(VaultDBHelper.Type.DOCUMENT)
        }
        return documents
    }

    fun getLetters(): List<VaultItemViewObservable> {
        if (isStale(VaultDBHelper.Type.LETTER)) {
            fetchItems(VaultDBHelper.Type.LETTER)
        }
        return letters
    }

    val accountId: String
        @Throws(AccountNotFoundException::class)
        get() = AccountSession.getInstance().accountId

    /////endregion

    /////region Functions

    private var searchJob: Job? = null

    /**
     * Runs after the property initializers above it, which reload and fetchItems read (timestamps,
     * lists, database helper), and starts the first load of both types.
     */
    init {
        reload()
    }


    /**
     * A null item adds nothing, which is how search results that did not match are skipped.
     */
    private fun addItem(viewObservable: VaultItemViewObservable?) {
        if (viewObservable != null) {
            itemViews.add(
                ItemModel(
                    mContext.loadIcon(viewObservable.iconRes),
                    viewObservable.title,
                    viewObservable.date,
                    viewObservable.description,
                    { viewObservable.openDocument() }
                )
            )
            itemViews.add(PaddedModel())
        }
    }


    fun toViewObservables(vaultItems: List<VaultItem>?): List<VaultItemViewObservable> {
        if (vaultItems == null || vaultItems.isEmpty()) return ArrayList()

        val summaryPoints = ArrayList<VaultItemViewObservable>()
        // ids is rebuilt on each non-empty call, so group positions are relative to this list
        // only.
        ids.clear()
        for (item in vaultItems) {
            val status = item.statusCamelCase
            if (!ids.contains(status)) ids.add(status)

            // Example: statuses A, B, A, C give group positions 0, 1, 0, 2.
            val groupPosition = ids.indexOf(status)
            val viewModel = VaultItemViewObservable(mContext, item, groupPosition, ioDispatcher)
            summaryPoints.add(viewModel)
        }
        return summaryPoints
    }

    fun insertItem(vaultItem: VaultItem): Boolean {
        val values = ContentValues()
        values.put("title", vaultItem.title)
        values.put("date", VaultItem.DATE_FORMAT.format(vaultItem.date))
        values.put("status", vaultItem.status.name)
        values.put("type", vaultItem.type.name)
        values.put("file", vaultItem.filePath)
        values.put("taskId", 0)
        values.put("whom", vaultItem.whom)
        values.put("letterId", vaultItem.letterId)
        // Without an account the row is not written and false is returned.
        try {
            values.put("account_id", accountId)
        } catch (e: AccountNotFoundException) {
            Logger.tag("VaultPM").errorWithStack(e, "Failed to get the account id.")
            return false
        }
        val id =
            databaseHelper.writableDatabase.insertOrThrow("vault_items", "", values)
        // On success the new row id is copied into the item and its type is refetched, so the list
        // reflects the insert and the staleness timer restarts.
        return if (id != -1L) {
            vaultItem.id = id
            fetchItems(vaultItem.type)
            true
        } else {
            false
        }
    }

    /**
     * The timestamp is set before the asynchronous work starts, so calls to the getters inside the
     * next 30 seconds do not start a second fetch.
     */
    private fun fetchItems(type: VaultDBHelper.Type) {

        //Mark updated
        if (type == VaultDBHelper.Type.LETTER) {
            lastFetchedLettersTime = System.currentTimeMillis()
        } else {
            lastFetchedDocumentsTime = System.currentTimeMillis()
        }

        // continueWith runs the next step even if the previous one failed, so applyLoadedItems
        // sees faulted tasks and always clears isLoading.
        Task.call({
            markLoading()
            null
        }, Task.UI_THREAD_EXECUTOR)
            .continueWith(
                { task -> loadItemsFromDb(type, task) },
                Task.BACKGROUND_EXECUTOR
            )
            .continueWith(
                {
                    applyLoadedItems(type, it)
                    null
                },
                Task.UI_THREAD_EXECUTOR
            )
    }

    /**
     * Falls back to the current time when the stored text cannot be parsed or parsing yields null.
     */
    private fun parseDate(date: String): Date {
        try {
            return VaultItem.DATE_FORMAT.parse(date) ?: Date()
        } catch (e: ParseException) {
            Logger.tag("VaultPM").errorWithStack(e, "Failed to parse the vault item date.")
        }
        return Date()
    }

    private fun markLoading() {
        isLoading = true
    }

    private fun loadItemsFromDb(
        type: VaultDBHelper.Type,
        task: Task<*>
    ): List<VaultItem> {
        val db = databaseHelper.readableDatabase
        val cursor: Cursor
        try {
            cursor = db.query(
                "vault_items", null,
                "account_id = ? and type = ?",
                arrayOf(accountId, type.name), null, null, null
            )
        } catch (e: AccountNotFoundException) {
            // Clears the flag before rethrowing; the rethrow faults the task, so applyLoadedItems
            // logs it instead of applying items.
            isLoading = false
            throw e
        }

        val viewModel = ArrayList<VaultItem>(cursor.count)
        // An empty result returns the empty list without sorting.
        if (cursor.count == 0) {
            cursor.close()
            return viewModel
        }

        while (cursor.moveToNext()) {
            viewModel.add(cursorToItem(cursor))
        }
        cursor.close()

        // Sorts newest first, so the rows of each type appear in that order.
        Collections.sort(viewModel, dateDescComparator)
        return viewModel
    }

    private fun applyLoadedItems(type: VaultDBHelper.Type, task: Task<List<VaultItem>>) {
        // On failure or cancellation the existing list is left unchanged and nothing is refreshed.
        if (task.isCancelled || task.isFaulted) {
            Logger.tag("VaultPM").errorWithStack(task.error, "Failed to get the DOCUMENT")
        } else {
            val viewModels = toViewObservables(task.result)
            if (type == VaultDBHelper.Type.DOCUMENT) setDocuments(viewModels) else setLetters(
                viewModels
            )
        }
        // Cleared on both the success and the failure path.
        isLoading = false
    }

    @Bindable
    private var isDocumentsEmpty = true

    @Bindable
    private var isLettersEmpty = true

    /**
     * Returns the first row whose letterId matches, or null when there is none; the query does not
     * filter by account.
     */
    fun findByMappingId(letterId: String): VaultItem? {
        val db = databaseHelper.readableDatabase
        val cursor = db.query(
            "vault_items", null,
            "letterId= ?",
            arrayOf(letterId), null, null, null
        )
        var viewModel: VaultItem? = null
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                viewModel = cursorToItem(cursor)
                break
            }
        }
        cursor.close()
        return viewModel
    }

    /**
     * Reads several columns by position, so it relies on the column order of vault_items.
     */
    private fun cursorToItem(cursor: Cursor): VaultItem {
        return VaultItem(
            cursor.getLong(0),
            cursor.getString(2),
            parseDate(cursor.getString(VaultDBHelper.INDEX_DATE)),
            VaultDBHelper.Status.valueOf(cursor.getString(VaultDBHelper.INDEX_STATUS)),
            VaultDBHelper.Type.valueOf(cursor.getString(VaultDBHelper.INDEX_TYPE)),
            cursor.getString(6),
            cursor.getString(8),
            cursor.getString(9)
        )
    }

    /**
     * Items of a type are reloaded from the database only when they were last fetched at least
     * 30 seconds ago.
     *
     * @param type the type of content of this vault - i.e. DOCUMENT or LETTER
     *
     * @return true if the items should be fetched again, false if we should *not*
     */
    private fun isStale(type: VaultDBHelper.Type): Boolean {
        val lastFetched =
            if (type == VaultDBHelper.Type.DOCUMENT) lastFetchedDocumentsTime else lastFetchedLettersTime
        // Example: right after reload lastFetched is 0, so the difference is the whole current
        // epoch time, well over 30000, and the type is fetched.
        return System.currentTimeMillis() - lastFetched >= 30 * 1000
    }

    fun reload() {
        // Zeroing both timestamps makes both types stale, so the two getters below always start
        // fetches.
        lastFetchedDocumentsTime = 0
        lastFetchedLettersTime = 0
        getDocuments()
        getLetters()
    }

    fun refreshList(lifecycleOwner: LifecycleOwner? = null, searchString: CharSequence? = null) {
        // Cancelling the previous search job stops it from adding rows or publishing; its
        // completion handler returns early because the cause is not null.
        searchJob?.cancel()
        itemViews.clear()
        adapter.setData(listOf())
        // Without a lifecycle owner, every item is shown; this is the path used after each load.
        if (lifecycleOwner == null) {
            sortedItems.forEach {
                addItem(it)
            }
            publishItems(
                MessageBoxViewItem(
                    textColor = mContext.getCompatColor(R.color.bt_elvinor_blue),
                    subHeadingText = SpannedString("There are no documents to display."),
                    subDescriptionText = SpannedString("You can store letters, documents and images securely in the Vault."),
                    padding = MarginPaddingData(16, 16, 16, 16)
                )
            )
        } else {

            // postValue lets this and publishItems update visibility from whichever thread they
            // run on.
            _progressVisibility.postValue(View.VISIBLE)
            searchJob = lifecycleOwner.lifecycleScope.launch {
                // One async check per item, awaited in list order, so matching rows keep the order
                // of sortedItems.
                sortedItems.map {
                    lifecycleOwner.lifecycleScope.async {
                        if (it.containsString(searchString)) {
                            it
                        } else null
                    }
                }.forEach {
                    addItem(it.await())
                }
            }.apply {
                // Publishes only when the search finished normally, showing the no-match heading
                // if no item matched.
                invokeOnCompletion { cause ->
                    if (cause != null) return@invokeOnCompletion
                    publishItems(
                        HeadingViewItem(
                            "No letters or documents match your search",
                            MarginPaddingData(16, 16, 16, 16)
                        )
                    )
                }
            }
        }
    }

    private fun setDocuments(documents: List<VaultItemViewObservable>) {
        // Compares list contents; when they differ, the list and sortedItems are rebuilt, but
        // notifications and the refresh below run either way.
        if (this.documents != documents) {
            this.documents.clear()
            this.documents.addAll(documents)

            // Rebuilt from both lists, so sortedItems stays documents followed by letters
            // whichever type loaded last.
            sortedItems.clear()
            sortedItems.addAll(documents)
            sortedItems.addAll(letters)
        }
        notifyPropertyChanged(348)
        notifyPropertyChanged(261)
        notifyPropertyChanged(262)
        notifyPropertyChanged(150)
        // Redraws the full unfiltered list, so an active search string is not reapplied after a
        // load.
        refreshList()
    }

    fun setLetters(letters: List<VaultItemViewObservable>) {
        if (this.letters != letters) {
            this.letters.clear()
            this.letters.addAll(letters)

            sortedItems.clear()
            sortedItems.addAll(documents)
            sortedItems.addAll(letters)
        }
        notifyPropertyChanged(348)
        notifyPropertyChanged(261)
        notifyPropertyChanged(262)
        notifyPropertyChanged(150)
        refreshList()
    }

    private fun publishItems(emptyMessage: ListItem) {
        // Search visibility follows whether the vault has any items, not whether the current
        // search matched.
        _searchVisibility.postValue(if (sortedItems.isEmpty()) View.GONE else View.VISIBLE)
        // The empty-state message is added only when no item rows were added.
        if (itemViews.isEmpty()) {
            itemViews.add(emptyMessage)
        }
        adapter.setData(itemViews)
        _progressVisibility.postValue(View.GONE)
    }

    fun updateItem(vaultItem: VaultItem): Boolean {
        var updated = false
        val values = ContentValues()
        values.put("_id", vaultItem.id)
        try {
            values.put("account_id", accountId)
        } catch (e: AccountNotFoundException) {
            Logger.tag("VaultPM").errorWithStack(e, "Failed to update vault item.")
            return false
        }
        values.put("title", vaultItem.title)
        values.put("date", VaultItem.DATE_FORMAT.format(vaultItem.date))
        values.put("status", vaultItem.status.name)
        values.put("type", vaultItem.type.name)
        values.put("file", vaultItem.filePath)
        values.put("taskId", 0)
        values.put("whom", vaultItem.whom)
        values.put("letterId", vaultItem.letterId)
        // Matches the row by id; the item's type is refetched only when at least one row changed.
        val rowsAffected =
            databaseHelper.writableDatabase.update(
                "vault_items", values,
                "_id = ${vaultItem.id}", null
            )
        if (rowsAffected > 0) {
            updated = true
        }
        if (updated) {
            fetchItems(vaultItem.type)
        }
        return updated
    }


    /////endregion

    companion object {
        /**
         * Orders items newest first; used by loadItemsFromDb.
         */
        @JvmField
        val dateDescComparator = Comparator { first: VaultItem, second: VaultItem ->
            compareByDateDesc(first, second)
        }

        private fun compareByDateDesc(first: VaultItem, second: VaultItem): Int {
            // Comparing second to first reverses the natural order, so a later-dated item sorts
            // before an earlier one.
            return second.date.compareTo(first.date)
        }

        @JvmStatic
        fun getInstance(
            mainDispatcher: CoroutineDispatcher,
            ioDispatcher: CoroutineDispatcher
        ): VaultViewObservable {
            // The lazy delegate is local to this call and is read right away by the return, so the
            // object is built during this call from the given dispatchers.
            val vaultViewObservable by lazy { VaultViewObservable(mainDispatcher, ioDispatcher) }
            return vaultViewObservable
        }
    }

    /**
     * Forces a refetch of both types on each resume, ignoring the 30-second window.
     */
    override fun onResume(owner: LifecycleOwner) {
        reload()
    }
}
