package au.gov.welsarix.elvinor.common.viewobservables.vault

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.SpannedString
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.common.accounts.AccountNotFoundException
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter

import bolts.Continuation
import bolts.Task

import bridge.observer.JsObservable

import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import shared.app.common.core.components.cards.CardItemObservable
import shared.app.common.core.resources.Attributes
import shared.app.common.core.resources.BindingVariables
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.app.common.ui.layout.ItemSpacing
import app.core.common.widget.items.DatePickerModel
import shared.app.common.ui.presentation.DividerObservable
import shared.app.common.ui.presentation.KObservable
import shared.app.common.ui.presentation.TextMessageObservable
import app.shared.core.ui.utils.ContextUtils

import java.io.Serializable
import java.text.ParseException
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Vault Page ViewObservable
 */
class VaultViewObservable : BaseObservable(), Serializable, JsObservable {

    private val mContext: Context = DHSApplication.getInstance()

    @Transient
    val dbHelper: VaultDBHelper

    @Bindable
    private var pages: MutableList<VaultItemViewObservable>? = null

    private var lastFetchedDocumentsTime = 0L
    private var lastFetchedLettersTime = 0L
    private var pagesType: VaultDBHelper.Type? = null
    private val ids = ArrayList<String>()
    private val documents = ArrayList<VaultItemViewObservable>()
    private val letters = ArrayList<VaultItemViewObservable>()
    private val sortedItems = ArrayList<VaultItemViewObservable>()
    private val itemViews: MutableList<KObservable> = ArrayList()
    val adapter = DhsRecyclerViewAdapter()

    companion object InstanceProvider {
        private val dateComparator = VaultItemDateComparator

        @JvmStatic
        fun getInstance(): VaultViewObservable {
            val app = DHSApplication.getInstance()
            // Returns the one instance stored under "VaultPM", creating and storing it on first
            // use, so every caller shares the same lists and adapter.
            var instance: VaultViewObservable? = app.getStoredObject("VaultPM") as? VaultViewObservable
            if (instance == null) {
                instance = VaultViewObservable()
                app.setSessionObject("VaultPM", instance)
            }
            return instance!!
        }
    }

    private val _progressVisibility = MutableLiveData<Int>(View.VISIBLE)
    val progressVisibility: LiveData<Int> = _progressVisibility
    private val _searchVisibility = MutableLiveData<Int>(View.GONE)
    val searchVisibility: LiveData<Int> = _searchVisibility
    private val _imageUri = MutableLiveData<Uri>()
    val imageUri: LiveData<Uri> = _imageUri

    private var searchJob: Job? = null

    @Bindable
    private var isDocumentsEmpty: Boolean = false

    private var isLoading: Boolean = false

    @Bindable
    private var isLettersEmpty: Boolean = false

    @Bindable
    private var documentsEmptyVisibility: Int = 0

    @Bindable
    private var loadingVisibility: Int = 0

    lateinit var uri: Uri

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below every field that reload() and the load callbacks touch.
     */
    init {
        dbHelper = VaultDBHelper(mContext)
        reload()
        // The empty flags are set after reload() only starts the loads. The loaded lists are
        // published later on the UI thread.
        isDocumentsEmpty = true
        isLettersEmpty = true
    }

    /**
     * Reloads all items when the owner resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        reload()
    }

    /**
     * Reloads all items.
     */
    fun reload() {
        // Zeroing both timestamps makes isCacheStale() true, so both types are queried again
        // regardless of the 30-second window.
        lastFetchedDocumentsTime = 0
        lastFetchedLettersTime = 0
        getDocuments()
        getLetters()
    }

    /**
     * Debounces the amount of times that we need to fetch the information from the database.
     *
     * @return true if we need to fetch, false otherwise.
     */
    private fun isCacheStale(type: VaultDBHelper.Type): Boolean {
        val lastFetchedTime = if (type == VaultDBHelper.Type.DOCUMENT) lastFetchedDocumentsTime else lastFetchedLettersTime
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastFetchedTime
        // The window is 30000 ms. A type fetched at time t is not queried again until t + 30 s,
        // unless reload() resets its timestamp.
        return timeDiff >= 30000
    }

    /**
     * Returns a vault item with the given letterId from the database or null if not found.
     *
     * @param letterId the letterId to search for
     *
     * @return the vault item or null if not found.
     */
    fun findItemByLetterId(letterId: String): VaultItem? {
        var item: VaultItem? = null
        val db = dbHelper.readableDatabase
        val cursor = db.query("vault_items", null, "letterId= ?", arrayOf(letterId), null, null, null)

        // If several rows share a letterId, only the first one returned is parsed.
        if (cursor.count > 0 && cursor.moveToNext()) {
            item = parseItem(cursor)
        }

        cursor.close()

        return item
    }

    /**
     * Parses a vault item out of a database [Cursor].
     *
     * @param cursor the [Cursor] to parse.
     *
     * @return the [VaultItem] for the [Cursor] position.
     */
    private fun parseItem(cursor: Cursor): VaultItem {
        // The query passes a null projection, so these indices follow the table's column order.
        // Columns 1 and 7 are never read. An unknown status or type name makes valueOf throw
        // IllegalArgumentException.
        val vaultItemId = cursor.getLong(0)
        val title = cursor.getString(2)
        val dateStr = cursor.getString(3)
        val date = parseDate(dateStr)
        val statusStr = cursor.getString(4)
        val status = VaultDBHelper.Status.valueOf(statusStr)
        val typeStr = cursor.getString(5)
        val type = VaultDBHelper.Type.valueOf(typeStr)
        val taskId = cursor.getLong(10)
        val filePath = cursor.getString(6)
        val whom = cursor.getString(8)
        val letterId = cursor.getString(9)
        return VaultItem(vaultItemId, title, date, status, type, filePath, taskId, whom, letterId)
    }

    /**
     * Parses a [Date] from a [String] using the vault date format.
     *
     * @param date the [String] row date.
     *
     * @return the [Date] created from the [String].
     */
    private fun parseDate(date: String): Date {
        val d: Date
        d = try {
            // An unparseable or null date falls back to the current time, so such an item sorts as
            // the newest.
            VaultItem.DATE_FORMAT.parse(date) ?: Date()
        } catch (e: ParseException) {
            Logger.forTag("VaultPM").error(e, "Failed to parse the vault item date.")
            Date()
        }
        return d
    }

    /**
     * Returns the Account ID from the AccountUtils.
     *
     * @return the current user account ID
     */
    @Throws(AccountNotFoundException::class)
    fun getAccountId(): String {
        val accountId = AccountUtils.getInstance().accountId
        return accountId
    }

    /**
     * Inserts a new [VaultItem] into the local vault database.
     *
     * @param vaultItem the [VaultItem] to add to the local vault database.
     *
     * @return true iff the [VaultItem] was successfully added, false otherwise.
     */
    fun insertItem(vaultItem: VaultItem): Boolean {
        val values = ContentValues()

        values.put("title", vaultItem.title)
        values.put("date", VaultItem.DATE_FORMAT.format(vaultItem.date))
        values.put("status", vaultItem.status.name)
        values.put("type", vaultItem.type.name)
        values.put("file", vaultItem.filePath)
        values.put("taskId", vaultItem.taskId)
        values.put("whom", vaultItem.whom)
        values.put("letterId", vaultItem.letterId)
        try {
            values.put("account_id", getAccountId())
        } catch (e: AccountNotFoundException) {
            Logger.forTag("VaultPM").error(e, "Failed to get the account id.")
            return false
        }

        val db = dbHelper.writableDatabase

        val id = db.insertOrThrow("vault_items", "", values)
        if (id == -1L) {
            return false
        }

        // The generated row id is written back so that a later updateItem() matches this row by
        // _id.
        vaultItem.id = id

        // Update the locally loaded items
        loadItems(vaultItem.type)

        return true
    }

    /**
     * Loads the items for the given [VaultDBHelper.Type].
     *
     * @param type the [VaultDBHelper.Type] of item to load.
     */
    fun loadItems(type: VaultDBHelper.Type) {
        // The timestamp is set before the query starts, so calls to getDocuments() or getLetters()
        // during the next 30 s do not start a second query, even while this one is still running.
        if (type == VaultDBHelper.Type.LETTER) {
            lastFetchedLettersTime = System.currentTimeMillis()
        } else {
            lastFetchedDocumentsTime = System.currentTimeMillis()
        }

        // The chain runs in three steps: mark loading on the UI thread, query on a background
        // thread, then publish on the UI thread, where the lists and the adapter are changed.
        val queryTask = Task.call(Callable<Any?> {
            setLoading(true)
            null
        }, Task.UI_THREAD_EXECUTOR).continueWith(Continuation<Any?, List<VaultItem>> {
            val db = dbHelper.readableDatabase
            val cursor = try {
                // Only rows for the current account and the requested type are selected.
                val selection = "account_id = '" + getAccountId() + "' and " + "type" + " = " + "'" + type.name + "'"
                db.query("vault_items", null, selection, null, null, null, null)
            } catch (e: AccountNotFoundException) {
                // Rethrowing faults the task, so the final continuation logs the error and the
                // lists keep their previous contents.
                setLoading(false)
                throw e
            }
            val items: MutableList<VaultItem>
            val count = cursor.count
            items = ArrayList(count)

            if (count == 0) {
                cursor.close()
                items
            } else {
                while (cursor.moveToNext()) {
                    items.add(parseItem(cursor))
                }
                cursor.close()
                // Newest first, using VaultItemDateComparator.
                Collections.sort(items, dateComparator)
                items
            }
        }, Task.BACKGROUND_EXECUTOR)
            queryTask.continueWith(Continuation<List<VaultItem>, Any?> { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.forTag("VaultPM").error(task.error, "Failed to get the DOCUMENT")
                    setLoading(false)
                    return@Continuation null
                }
                val vaultItems = task.result
                val viewObservables = toViewObservables(vaultItems)
                // Every type other than DOCUMENT is published as letters.
                if (type == VaultDBHelper.Type.DOCUMENT) {
                    setDocuments(viewObservables)
                } else {
                    setLetters(viewObservables)
                }
                setLoading(false)
                null
            }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Adds a card and a divider for the given item to the item views.
     *
     * @param item the item to add
     */
    fun addItem(item: VaultItemViewObservable?) {
        if (item != null) {
            // Each card is followed by a divider, so n items produce 2n views.
            itemViews.add(
                CardItemObservable(
                    ContextUtils.getDrawableFromAttribute(mContext, item.getIconAttribute()),
                    item.title, item.date, item.description
                ) { item.openDocument() }
            )
            itemViews.add(DividerObservable())
        }
    }

    /**
     * Maps vault items to view observables, indexing each one by its status.
     *
     * @param items the vault items to map
     * @return the view observables, empty if there are no items
     */
    fun toViewObservables(items: List<VaultItem>?): MutableList<VaultItemViewObservable> {
        // With no items, a new empty list is returned and ids keeps the indexes from the previous
        // call.
        if (items == null || items.isEmpty()) return ArrayList()

        val pages = ArrayList<VaultItemViewObservable>()
        // ids is rebuilt on every call, so a status index is the order in which that status first
        // appears in this list. For statuses A, B, A the indexes are 0, 1, 0.
        ids.clear()
        for (item in items) {
            val note = item.getStatusCamelCase()
            if (!ids.contains(note)) {
                ids.add(note)
            }
            val status = ids.indexOf(note)

            val parsedItem = VaultItemViewObservable(mContext, item, status.toLong())
            pages.add(parsedItem)
        }
        return pages
    }

    /**
     * Sets the list of documents for this view observable
     *
     * @param documents the documents to set
     */
    fun setDocuments(documents: MutableList<VaultItemViewObservable>) {
        // List equality compares element by element. Equal contents skip the rebuild, but the
        // property notifications and the refilter still run.
        if (this.documents != documents) {
            this.documents.clear()
            this.documents.addAll(documents)
            sortedItems.clear()
            // sortedItems holds all documents followed by all letters. Each group is in date
            // order, but the two groups are not merged by date.
            sortedItems.addAll(documents)
            sortedItems.addAll(letters)
        }
        notifyPropertyChanged(BindingVariables.documents)
        notifyPropertyChanged(BindingVariables.documentsEmpty)
        notifyPropertyChanged(BindingVariables.letters)
        notifyPropertyChanged(BindingVariables.lettersEmpty)
        filterItems()
    }

    /**
     * Sets the list of letters for this view observable
     *
     * @param letters the letters to set
     */
    fun setLetters(letters: MutableList<VaultItemViewObservable>) {
        if (this.letters != letters) {
            this.letters.clear()
            this.letters.addAll(letters)
            sortedItems.clear()
            sortedItems.addAll(documents)
            sortedItems.addAll(letters)
        }
        notifyPropertyChanged(BindingVariables.documents)
        notifyPropertyChanged(BindingVariables.documentsEmpty)
        notifyPropertyChanged(BindingVariables.letters)
        notifyPropertyChanged(BindingVariables.lettersEmpty)
        filterItems()
    }

    /**
     * Sets the loading property on [VaultViewObservable]
     *
     * @param value the value of loading property. true or false
     */
    fun setLoading(value: Boolean) {
        isLoading = value
    }

    fun getDocuments(): MutableList<VaultItemViewObservable> {
        val type = VaultDBHelper.Type.DOCUMENT
        if (isCacheStale(type)) {
            loadItems(type)
        }
        return documents
    }

    /**
     * Gets the list of letters for this view observable
     *
     * @return the list of letters
     */
    fun getLetters(): MutableList<VaultItemViewObservable> {
        val type = VaultDBHelper.Type.LETTER
        if (isCacheStale(type)) {
            loadItems(type)
        }
        return letters
    }

    /**
     * Updates an item in the local vault database
     *
     * @param vaultItem the item to update
     * @return a boolean flag if we successfully update the item
     */
    fun updateItem(vaultItem: VaultItem): Boolean {
        var resolvedUpdate = false
        val values = ContentValues()

        values.put("_id", vaultItem.id)
        try {
            values.put("account_id", getAccountId())
        } catch (e: AccountNotFoundException) {
            Logger.forTag("VaultPM").error(e, "Failed to update vault item.")
            return false
        }

        values.put("title", vaultItem.title)
        values.put("date", VaultItem.DATE_FORMAT.format(vaultItem.date))
        values.put("status", vaultItem.status.name)
        values.put("type", vaultItem.type.name)
        values.put("file", vaultItem.filePath)
        values.put("taskId", vaultItem.taskId)
        values.put("whom", vaultItem.whom)
        values.put("letterId", vaultItem.letterId)

        val db = dbHelper.writableDatabase

        val success = db.update("vault_items", values,
                "_id" + " = " + vaultItem.id, null)

        if (success > 0) {
            resolvedUpdate = true
        }

        if (resolvedUpdate) {
            // Update the locally loaded items
            loadItems(vaultItem.type)
        }

        return resolvedUpdate
    }

    /**
     * Orders vault items from newest to oldest.
     */
    private object VaultItemDateComparator : Comparator<VaultItem> {
        override fun compare(v1: VaultItem, v2: VaultItem): Int {
            // The arguments are swapped, so later dates come first.
            return v2.date.compareTo(v1.date)
        }
    }

    /**
     * Shows the current item views, or the given message when there are none.
     */
    fun updateItemViews(emptyMessage: KObservable) {
        // The search box depends on whether any items exist at all, not on how many matched the
        // current search.
        _searchVisibility.postValue(if (sortedItems.isEmpty()) View.GONE else View.VISIBLE)

        // The empty-state message is the only view when no cards were added.
        if (itemViews.isEmpty()) itemViews.add(emptyMessage)
        adapter.setData(itemViews)
        _progressVisibility.postValue(View.GONE)
    }

    fun setImageUri(newImageUri: Uri?) {
        _imageUri.postValue(newImageUri)
    }

    /**
     * Rebuilds the item views. Without a lifecycle owner all items are shown,
     * otherwise only the items matching the search string.
     */
    fun filterItems(
            lifecycleOwner: LifecycleOwner? = null,
            searchString: CharSequence? = null
    ) {
        // Cancelling the previous search and clearing the views keeps an older search from adding
        // cards to this one.
        searchJob?.cancel()
        itemViews.clear()
        adapter.setData(emptyList())
        if (lifecycleOwner == null) {
            sortedItems.forEach {
                addItem(it)
            }
            updateItemViews(
                    DatePickerModel(
                            ContextUtils.getResourceIdFromAttribute(mContext, Attributes.emptyStateIcon),
                            title = SpannedString("There are no documents to display."),
                            message = SpannedString("You can store letters, documents and images securely in the Vault."),
                            spacing = ItemSpacing(16, 16, 16, 16)
                    )
            )
        } else {
            _progressVisibility.postValue(View.VISIBLE)
            searchJob = lifecycleOwner.lifecycleScope.launch {
                val matchingItems = mutableListOf<Deferred<VaultItemViewObservable?>>()
                sortedItems.forEach { item ->
                    val matchingItem = lifecycleOwner.lifecycleScope.async {
                        if (item.containsSearchText(searchString)) {
                            item
                        } else null
                    }
                    matchingItems.add(matchingItem)
                }
                // Awaiting in list order keeps the results in sortedItems order, whatever order
                // the checks finish in.
                matchingItems.forEach {
                    addItem(it.await())
                }
            }.apply {
                // A cancelled search publishes nothing, so its heading cannot land in the newer
                // search's list.
                invokeOnCompletion { cause ->
                    if (cause != null) return@invokeOnCompletion
                    updateItemViews(
                            TextMessageObservable(
                                    "No letters or documents match your search",
                                    ItemSpacing(16, 16, 16, 16)
                            )
                    )
                }
            }
        }
    }
}
