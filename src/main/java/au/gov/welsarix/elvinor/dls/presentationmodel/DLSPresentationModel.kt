/*
 * Drives a two-level document category picker for uploads, plus a free-text category fallback, and
 * exposes data-binding properties to the upload fragments. Reading documentTypes at level one
 * fetches the top-level categories once on a background thread and pushes them into
 * categoryListAdapter. Picking a category without a code either opens the can't-find screen or
 * moves to level two, whose list is rebuilt from the chosen top-level item's children on each
 * read. Picking a coded category records its code and title, which onDoneClicked later posts as an
 * upload event. The selection positions and levelOne together decide hasSelection, which feeds
 * selectionColor and isDoneEnabled, so their setters notify both.
 */
package au.gov.welsarix.elvinor.dls.presentationmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.core.base.features.dls.BR
import app.core.base.features.dls.R
import app.core.base.features.dls.ShowFragmentAnimations
import app.core.base.features.dls.adapter.CategoryListAdapter
import app.core.base.features.dls.fragments.CantFindCategoryProvider
import app.core.base.features.dls.fragments.UploadSubCategoryFragment
import app.core.base.features.dls.repository.CategoryRepositoryProvider
import app.mobile.core.common.ui.navigation.model.NavigationItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.events.KeyboardEvent
import au.gov.welsarix.elvinor.common.events.ShowFragmentEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.UploadDocumentEvent
import au.gov.welsarix.elvinor.dls.model.DocumentType
import au.gov.welsarix.elvinor.network.UpgradeException
import bolts.Continuation
import bolts.Task
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Presentation model that the upload fragments bind data and listeners to. In particular this
 * class controls the choice of the document category for an upload.
 */

class DLSPresentationModel(private val crn: String?,
                                  val baseUrl: String?,
                                  private val containerId: Int) : BaseObservable(), Serializable
{

    // Code and title of the last coded category picked; reset sets them to empty strings, and
    // onDoneClicked turns null into empty.
    private var chosenCategoryCode : String? = null
    private var chosenCategoryTitle : String? = null

    val navigationXml = R.layout.navigation_item_layout

    val navigationVisible = true

    // True while the top-level list is shown; selectCategory sets it false when a category without
    // a code is picked, and reset sets it back.
    @get:Bindable
    var levelOne = true
        set(value) {
            field = value
            // The done-button state and the colour both derive from levelOne, so they are
            // re-announced whenever it changes.
            notifyPropertyChanged(BR.doneEnabled)
            notifyPropertyChanged(BR.selectionColor)
        }

    // Starts empty rather than null so that the first read of documentTypes triggers the load;
    // while it is null no load starts.
    var levelOneTypeList: MutableList<DocumentType>? = ArrayList()

    // Set once the level-one load has started, so later reads do not start another.
    private var levelOneLoadStarted = false

    // Level-two list, rebuilt by the documentTypes getter and dropped by reset.
    private var subTypeList: MutableList<DocumentType>? = null

    // Position within the top-level list, -1 when nothing is chosen; it is also the index the
    // level-two list is read from, so it must be valid before levelOne becomes false.
    @get:Bindable
    var selectedLvlOneTypePos = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.doneEnabled)
            notifyPropertyChanged(BR.selectionColor)
        }

    // Position within the level-two list, -1 when nothing is chosen.
    @get:Bindable
    var selectedLvlTwoTypePos = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.doneEnabled)
            notifyPropertyChanged(BR.selectionColor)
        }

    val categoryListAdapter = CategoryListAdapter()

    val currentTypeList: MutableList<DocumentType>?
        get() {
            // Returns the stored field without the load or rebuild that the documentTypes getter
            // performs.
            return if (levelOne) levelOneTypeList else subTypeList
        }

    // Selection Colour Binding Method
    @get:Bindable("selectedLvlOneTypePos", "selectedLvlTwoTypePos", "levelOne")
    val selectionColor: Int
        get() = ContextUtils.getColor(context, if (hasSelection()) android.R.color.white else android.R.color.darker_gray
        )

    var documentTypes: MutableList<DocumentType>?
        @Bindable
        get() {
            if (levelOne) {
                // the top level categories are loaded the first time the list is requested while empty
                if (!levelOneLoadStarted && levelOneTypeList != null && levelOneTypeList!!.isEmpty()) {
                    levelOneLoadStarted = true
                    // Three steps: flag loading on the UI thread, fetch on a background executor,
                    // then handle the outcome back on the UI thread, where binding notifications
                    // and adapter updates happen.
                    Task.call(
                        Callable {
                            loading = true
                            notifyPropertyChanged(BR.loading)
                            null
                        },
                        Task.UI_THREAD_EXECUTOR
                    )
                        .continueWithTask(
                            Continuation {
                                val categoryRepository = CategoryRepositoryProvider.getRepository()
                                // The URL comes from a format resource filled with baseUrl and
                                // then crn, in that order.
                                categoryRepository.getCategories(String.format(Locale.ENGLISH,
                                    resolveString(R.string.docs_category_url),
                                    baseUrl,
                                    crn))
                            },
                            Task.BACKGROUND_EXECUTOR)
                        .continueWith(
                            Continuation<MutableList<DocumentType>, Void?> { task ->
                                loading = false
                                notifyPropertyChanged(BR.loading)
                                if (task.isCancelled || task.isFaulted) {
                                    // Clearing the flag lets the next read of documentTypes retry
                                    // the load.
                                    levelOneLoadStarted = false
                                    val error = task.error
                                    // UpgradeException is rethrown unchanged so it keeps its own
                                    // type; any other failure is logged and wrapped in a
                                    // RuntimeException.
                                    if (error is UpgradeException) {
                                        throw error
                                    } else {
                                        val logChannel = Logger.tag(DLS_PRESENTATION_MODEL_LOG)
                                        logChannel.error("failed to get upload document categories")
                                        throw RuntimeException(task.error)
                                    }
                                }
                                // Goes through the setter, which stores into whichever list
                                // matches levelOne at that moment, levelOneTypeList when the level
                                // has not changed.
                                documentTypes = task.result
                                // The adapter reads documentTypes again; by now the list is filled
                                // and the flag is set, so no second load starts.
                                updateCategoryListAdapter()
                                null
                            },
                            Task.UI_THREAD_EXECUTOR)
                }
                // Returns the current list at once, and it stays empty until the load completes.
                return levelOneTypeList
            } else {
                // Rebuilt on every read from the selected top-level item's children; toMutableList
                // makes a new list over the same DocumentType objects, so flags set on them
                // survive between reads. A null items gives a null list.
                subTypeList = levelOneTypeList!![selectedLvlOneTypePos].items?.toMutableList()
                subTypeList?.forEach { docType ->
                    docType.isSubCategory = true
                }
                return subTypeList
            }
        }
        set(types) {
            if (levelOne) {
                levelOneTypeList = types
            } else {
                subTypeList = types
            }
        }

    @Bindable
    var loading: Boolean = false

    @Bindable
    var error: String? = null

    @Bindable
    var freeCategoryCode: String? = null

    val categoryHint: String
        get() = resolveString(R.string.select_document_category)

    @get:Bindable
    val backgroundDrawable: Drawable
        get() = context.resources.getDrawable(if (levelOne) R.drawable.background_large_with_border else R.drawable.background_small)

    val context: Context
        get() = DHSApplication.getInstance()

    fun resolveString(res: Int): String {
        return context.getString(res)
    }

    // compPosition is stored against whichever level is showing. A category with a code becomes
    // the choice, while one without a code is a grouping: the "UNKNOWN" type opens the can't-find
    // screen and any other type moves to level two.
    fun selectCategory(selectedDocType: DocumentType, compPosition: Int) {
        if (levelOne) {
            selectedLvlOneTypePos = compPosition
            notifyPropertyChanged(BR.selectionColor)
        } else {
            selectedLvlTwoTypePos = compPosition
            notifyPropertyChanged(BR.selectionColor)
        }
        // TextUtils.isEmpty treats both null and "" as no code.
        if (TextUtils.isEmpty(selectedDocType.code)) {
            clearSelections()
            // check for unknown category
            if ("UNKNOWN".equals(selectedDocType.type, ignoreCase = true)) {
                val cantFindCategoryFragment = CantFindCategoryProvider.newInstance()
                ShowFragmentEvent(cantFindCategoryFragment,
                                  containerId,
                                  "CantFindCategoryFragment",
                                  false,
                                  true,
                                  true,
                                  ShowFragmentAnimations.enter,
                                  ShowFragmentAnimations.exit,
                                  ShowFragmentAnimations.popEnter,
                                  ShowFragmentAnimations.popExit
                ).postSticky()
            } else {
                // Switching levels changes the background drawable as well as the colour, so both
                // are re-announced along with levelOne.
                levelOne = false
                notifyPropertyChanged(BR.levelOne)
                notifyPropertyChanged(BR.selectionColor)
                notifyPropertyChanged(BR.backgroundDrawable)
                val uploadSubCategoryFragment = UploadSubCategoryFragment.newInstance()
                ShowFragmentEvent(uploadSubCategoryFragment,
                                  containerId,
                                  "UploadSubCategoryFragment",
                                  false,
                                  true,
                                  true,
                                  ShowFragmentAnimations.enter,
                                  ShowFragmentAnimations.exit,
                                  ShowFragmentAnimations.popEnter,
                                  ShowFragmentAnimations.popExit
                ).postSticky()
            }
        } else {
            Logger.tag(DLS_PRESENTATION_MODEL_LOG).debug("selected category code: " + selectedDocType.code)
            // Selection is exclusive: every flag in both lists is cleared before the picked item
            // is marked.
            clearSelections()
            selectedDocType.isSelected = true
            chosenCategoryCode = selectedDocType.code
            chosenCategoryTitle = selectedDocType.title
            Logger.tag(DLS_PRESENTATION_MODEL_LOG).debug("chosen code is: $chosenCategoryCode")
            // Reassigns the list for the current level, then rebinds the adapter so the new
            // selected flag is drawn.
            documentTypes = currentTypeList
            updateCategoryListAdapter()
        }
    }

    fun onNavigationItemClicked(item: NavigationItem) {
        Logger.tag(DLS_PRESENTATION_MODEL_LOG).debug("NavigationItemClicked.")
        val tag: String? = item.tag
        // Navigation items are told apart by comparing their tag with string resources, back first
        // and then done.
        if (resolveString(R.string.navigationItemBack) == tag) {
            BackPressedEvent().postSticky()
        } else if (resolveString(R.string.navigationItemDone) == tag) {
            Logger.tag(DLS_PRESENTATION_MODEL_LOG).debug("check icon clicked")
            error = null
            // An empty free-text entry is rejected here without a network call; otherwise any
            // error is set later by the asynchronous check.
            if (TextUtils.isEmpty(freeCategoryCode)) {
                error = resolveString(R.string.invalidFreeCategoryEntered)
            } else {
                validateFreeTextCategory()
            }
            // Announces the cleared or locally set error at once.
            notifyPropertyChanged(BR.error)
        }
    }

    // Returns to the top-level list with nothing chosen; levelOneTypeList is kept, so the next
    // read of documentTypes does not fetch again.
    fun reset() {
        levelOne = true
        notifyPropertyChanged(BR.levelOne)
        notifyPropertyChanged(BR.selectionColor)
        notifyPropertyChanged(BR.backgroundDrawable)
        chosenCategoryCode = ""
        chosenCategoryTitle = ""
        selectedLvlOneTypePos = -1
        notifyPropertyChanged(BR.selectionColor)
        selectedLvlTwoTypePos = -1
        notifyPropertyChanged(BR.selectionColor)
        clearSelections()
        subTypeList = null
        error = null
        freeCategoryCode = ""
    }

    fun updateCategoryListAdapter() {
        // Logs the list size, or "is null" when there is no list.
        Logger.tag(DLS_PRESENTATION_MODEL_LOG).debug("updateCategoryListAdapter documentTypeList: ${documentTypes?.size ?: "is null"}")
        // Each row click goes back into selectCategory with the clicked item and its position.
        categoryListAdapter.updateItems(documentTypes) { selectedDocType: DocumentType, compPos: Int ->
            selectCategory(selectedDocType, compPos)
        }
    }

    // Asks the repository whether freeCategoryCode is accepted, using the same UI, background, UI
    // step order as the level-one load.
    fun validateFreeTextCategory() {
        Task.call(
            Callable {
                loading = true
                notifyPropertyChanged(BR.loading)
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
            .continueWithTask(
                Continuation {
                    // The entered text is URI-encoded before it is placed into the format resource
                    // after baseUrl and crn.
                    CategoryRepositoryProvider.getRepository().validateFreeTextCategory(String.format(Locale.ENGLISH,
                        resolveString(R.string.free_text_docs_category_url),
                        baseUrl,
                        crn,
                        Uri.encode(freeCategoryCode))
                    )

                },
                Task.BACKGROUND_EXECUTOR)
            .continueWith(
                Continuation<Boolean, Void?> { task ->
                    loading = false
                    notifyPropertyChanged(BR.loading)
                    if (task.isCancelled || task.isFaulted) {
                        val error = task.error
                        if (error is UpgradeException) {
                            throw error
                        } else {
                            val logChannel = Logger.tag(DLS_PRESENTATION_MODEL_LOG)
                            logChannel.error("failed to validate free text category")
                            throw RuntimeException(task.error)

                        }
                    }
                    // On a true result the keyboard is hidden and the entered code is posted as
                    // both the category code and its title; on false the same invalid-entry
                    // message as for an empty entry is shown.
                    if (task.result) {
                        KeyboardEvent(false).postSticky()
                        freeCategoryCode?.let {
                            UploadDocumentEvent(it,
                                                it).postSticky()
                        }
                    } else {
                        error = resolveString(R.string.invalidFreeCategoryEntered)
                    }
                    notifyPropertyChanged(BR.error)
                    null
                },
                Task.UI_THREAD_EXECUTOR)
    }

    fun clearSelections() {
            // Only the isSelected flags change; both positions keep their values.
            levelOneTypeList?.forEach {
                it.isSelected = false
            }

        subTypeList?.forEach() {
            it.isSelected = false
        }
    }

    fun hasSelection(): Boolean {
        // Checks only the position for the level shown. For example, after choosing top-level
        // position 2 and moving to level two, where the sub position is still -1, this returns
        // false, which greys the colour and disables done.
        return if (levelOne)
            selectedLvlOneTypePos >= 0
        else selectedLvlTwoTypePos >= 0
    }

    fun onDoneClicked() {
        Logger.tag(DLS_PRESENTATION_MODEL_LOG).debug("Done Button Clicked.")
        // A null code or title is sent as an empty string.
        UploadDocumentEvent(chosenCategoryCode.orEmpty(), chosenCategoryTitle.orEmpty()).postSticky()
    }

    // Recomputed when either position or levelOne changes, matching selectionColor.
    @Bindable("selectedLvlOneTypePos", "selectedLvlTwoTypePos", "levelOne")
    fun isDoneEnabled(): Boolean {
        return hasSelection()
    }

    companion object {
        private const val DLS_PRESENTATION_MODEL_LOG = "DLSPM"
    }
}
