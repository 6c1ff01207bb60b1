/*
 * Presents a person's current and past advances by reading data and decisions from a script object
 * through advancesJs and publishing the results as LiveData for the view to observe. loadAdvances
 * clears all state, asks the script for a URL, fetches it through advancesService, and hands the
 * returned JSON to the script's didLoadData on the UI thread. A later call to applyLoadedAdvances
 * pulls the script's "current" and "historical" arrays, rebuilds the pages, list rows, visibility
 * values, advance types and texts. applyLoadedAdvances does nothing unless loadAdvances has run
 * since the last successful apply. showCurrentAdvances and showPastAdvances choose which page set
 * backs advancesPages and selectedAdvance, and page swipes and list clicks send their indices back
 * to the script.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel

import app.advances.service.AdvancesService
import android.content.Context
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.exceptions.RhinoJSException
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPage
import au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages
import au.gov.welsarix.elvinor.expressplus.libs.common.views.ViewPagerWithIndicatorBindable
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.advances.model.Advance
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvanceType
import au.gov.welsarix.elvinor.expressplus.services.advances.rhino.AdvancesJS
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import visibility.VisibilityConverter
import java.util.concurrent.CancellationException

/**
 * Built with a Context and the parent AdvancesPresentationModel, whose script object, loading
 * flag, advance types and navigation XML this model reads or writes.
 */
class ViewAdvancesPresentationModel : CommonContextPM {

    //region LAYOUT VARIABLES
    val currentLayoutRes: Int = R.layout.adv_list_view_item_advance
    val pastLayoutRes: Int = R.layout.adv_list_view_item_past_advance

    private val advancesPresentationModel: AdvancesPresentationModel
    private val advancesService: AdvancesService
    /**
     * Taken from advancesPresentationModel in the constructor, so this model and its parent drive
     * the same script object.
     */
    private val advancesJs: AdvancesJS
    //endregion

    //region MIVE + LIVEDATA
    private val mutableTopChanges: MutableLiveData<List<ChangeSet>> = MutableLiveData()
    /**
     * Written only through postValue in setTopChanges, so callers may update it from any thread;
     * observers see the latest list, not every intermediate one.
     */
    val topChanges: LiveData<List<ChangeSet>> = mutableTopChanges

    private val mutableBottomChanges: MutableLiveData<List<ChangeSet>> = MutableLiveData()
    val bottomChanges: LiveData<List<ChangeSet>> = mutableBottomChanges

    private val mutablePages: MutableLiveData<RoboViewPagerPages?> = MutableLiveData()
    /**
     * Mirrors advancesPages: its setter posts here, so observers switch between the current and
     * past page sets.
     */
    val pages: LiveData<RoboViewPagerPages?> = mutablePages

    private val mutableCurrentItems: MutableLiveData<List<AdvanceItemPresentationModel>> = MutableLiveData()
    val currentItems: LiveData<List<AdvanceItemPresentationModel>> = mutableCurrentItems

    private val mutablePastItems: MutableLiveData<List<AdvanceItemPresentationModel>> = MutableLiveData()
    val pastItems: LiveData<List<AdvanceItemPresentationModel>> = mutablePastItems

    /**
     * All four visibility values start as GONE and change only when setCurrentAdvances or
     * setPastAdvances recompute them.
     */
    private val mutablePastOnlyVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val pastOnlyVisibility: LiveData<Int> = mutablePastOnlyVisibility

    private val mutableNoAdvancesVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val noAdvancesVisibility: LiveData<Int> = mutableNoAdvancesVisibility

    private val mutableCurrentVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val currentVisibility: LiveData<Int> = mutableCurrentVisibility

    private val mutablePastVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val pastVisibility: LiveData<Int> = mutablePastVisibility

    private val mutableIneligibleMessages: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled by refreshTexts: this one with HTML from the script, the other three with fixed
     * strings.
     */
    val ineligibleMessages: LiveData<String> = mutableIneligibleMessages

    private val mutableStyleSheet: MutableLiveData<String> = MutableLiveData()
    val styleSheet: LiveData<String> = mutableStyleSheet

    private val mutableLockedMessage: MutableLiveData<String> = MutableLiveData()
    val lockedMessage: LiveData<String> = mutableLockedMessage

    private val mutablePastStyle: MutableLiveData<String> = MutableLiveData()
    val pastStyle: LiveData<String> = mutablePastStyle
    //endregion

    //region PROPERTIES
    val selectedAdvanceIndex: Int
        get() = advancesJs.callAdvances("selectedAdvanceIndex") as? Int ?: 0

    /**
     * Uses the script's selectedAdvanceIndex, which defaults to 0 when the script returns a
     * non-Int. It indexes the current or past page list depending on showingCurrent. The index
     * must lie inside that list; on an empty list even 0 is out of range.
     */
    val selectedAdvance: AdvancePresentationModel?
        get() {
            val index = selectedAdvanceIndex
            val advance = if (showingCurrent) currentPages.pageList()[index] else pastPages.pageList()[index]
            return advance.presentationModel() as? AdvancePresentationModel
        }

    /**
     * Each assignment also posts to mutablePages, so the view is told whenever the visible page
     * set changes.
     */
    var advancesPages: RoboViewPagerPages? = null
        set(value) {
            field = value
            mutablePages.postValue(value)
        }

    val pageChangeListener: ViewPagerWithIndicatorBindable.OnPageChangeListener = object: ViewPagerWithIndicatorBindable.OnPageChangeListener {
        // A swipe in the pager goes through the same path as a programmatic selection, so the
        // navigation XML and the script's scroll index stay in step with the visible page.
        override fun onPageChanged(position: Int) {
            this@ViewAdvancesPresentationModel.showAdvanceAtPosition(position)
        }
    }

    //region LIST VIEW ON CLICK LISTENERS
    val currentItemClickListener: AdapterView.OnItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id -> onCurrentItemClick(adapterView, view, position, id)
    }
    /**
     * Both list listeners pass only the tapped position on, to a background task that reports it
     * to the script.
     */
    val pastItemClickListener: AdapterView.OnItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id -> onPastItemClick(adapterView, view, position, id)
    }
    //endregion

    private val currentPages: RoboViewPagerPages
    /**
     * Created once in the constructor and never replaced; loadAdvances clears their page lists in
     * place and the setters refill them through updatePages.
     */
    private val pastPages: RoboViewPagerPages

    /**
     * Nullable because the setters accept null; the has* checks below count null as empty.
     */
    private var currentAdvances: MutableList<Scriptable>? = ArrayList()
    private var pastAdvances: MutableList<Scriptable>? = ArrayList()

    /**
     * Set by loadAdvances and cleared only after applyLoadedAdvances finishes without an
     * exception, so a failed apply runs again on the next call.
     */
    private var loadPending: Boolean = false
    /**
     * Starts false, so until showCurrentAdvances runs, selection and page lookups use the past
     * pages.
     */
    private var showingCurrent: Boolean = false
    //endregion

    //region CONSTRUCTORS
    constructor(context: Context, advancesPresentationModel: AdvancesPresentationModel, advancesService: AdvancesService): super(context) {
        this.advancesPresentationModel = advancesPresentationModel
        this.advancesJs = advancesPresentationModel.advancesJsNotNull

        this.advancesService = advancesService
        this.currentPages = RoboViewPagerPages()
        this.pastPages = RoboViewPagerPages()
    }
    //endregion

    //region METHODS
    fun hasCurrentAdvances(): Boolean { return currentAdvances?.isNotEmpty() ?: false }
    fun hasPastAdvances(): Boolean { return pastAdvances?.isNotEmpty() ?: false }
    /**
     * True when both lists are null or empty; hasOnlyPastAdvances adds the requirement that past
     * advances exist.
     */
    fun hasNoAdvances(): Boolean { return !hasCurrentAdvances() && !hasPastAdvances() }
    fun hasOnlyPastAdvances(): Boolean { return !hasCurrentAdvances() && hasPastAdvances() }

    /**
     * Selects the script's index in the current pages before publishing them, so the pager opens
     * on that page. It then starts a background task that calls showAdvanceAtPosition, which moves
     * the work back to the UI thread. A negative index skips that step.
     */
    fun showCurrentAdvances() {
        val advanceIndex = selectedAdvanceIndex
        currentPages.selectPage(advanceIndex)
        showingCurrent = true
        advancesPages = currentPages

        if (advanceIndex >= 0) {
            Task.callInBackground {
            showAdvanceAtPosition(advanceIndex)
            null }
        }
    }

    /**
     * Same sequence as showCurrentAdvances, using the past pages and setting showingCurrent to
     * false.
     */
    fun showPastAdvances() {
        val advanceIndex = selectedAdvanceIndex
        pastPages.selectPage(advanceIndex)
        showingCurrent = false
        advancesPages = pastPages

        if (advanceIndex >= 0) {
            Task.callInBackground {
            showAdvanceAtPosition(advanceIndex)
            null }
        }
    }

    /**
     * Task.call runs onAdvanceSelected on the UI thread whatever thread calls this; its null
     * result is ignored.
     */
    fun showAdvanceAtPosition(advancePosition: Int) {
        //Change to  UI Thread.
        Task.call({onAdvanceSelected(advancePosition)}, Task.UI_THREAD_EXECUTOR)
    }

    fun scrollDetailToIndex(index: Int) {
        // Sends the position to the script as a one-element argument array.
        advancesJs.callAdvancesWithArgs("didScrollAdvanceDetailToIndex", arrayOf<Any?>(index))
    }

    fun dismissLockedWarning() {
        advancesJs.callAdvances("didDismissDiscontinueTaskLockedWarning")
    }

    fun dismissIneligibleMessage() {
        advancesJs.callAdvances("didDismissIneligibleMessage")
    }

    /**
     * Order matters: loadPending is set before anything else so that the later applyLoadedAdvances
     * pulls fresh data, and the lists and page lists are emptied in place before the fetch starts.
     * If the script gives no URL string, nothing is fetched.
     */
    fun loadAdvances(session: Session) {
        loadPending = true
        setLoading(true)
        currentAdvances?.clear()
        pastAdvances?.clear()
        currentPages.pageList().clear()
        pastPages.pageList().clear()

        (advancesJs.callAdvances("httpGetAdvancesUrl") as? String)?.let {
            // Sends the session's access token with the request; the continuation runs
            // onAdvancesLoaded on the UI thread.
            advancesService.fetchString(it, session.accessToken).continueWith(
                    { task -> this@ViewAdvancesPresentationModel.onAdvancesLoaded(task) },
                    Task.UI_THREAD_EXECUTOR)
        }
    }

    fun notifyDataLoaded(json: String?) {
        // A null or empty body never reaches the script.
        if (json.isNullOrEmpty())
            return
        advancesJs.callAdvancesWithArgs("didLoadData", arrayOf<Any?>(json))
    }

    fun notifyApplySelected() {
        advancesJs.callAdvances("didSelectApply")
    }

    fun setLoading(value: Boolean) {
        // The full-screen loading indicator lives on the parent model, so this flag is shared with
        // it.
        advancesPresentationModel.loadingFullScreen = value
    }

    fun refreshTexts() {
        // Values are posted rather than set, so this may run off the main thread.
        mutableIneligibleMessages.postValue(getIneligibleMessagesHtml())
        mutableStyleSheet.postValue(buildStyleHtml())
        mutableLockedMessage.postValue(buildLockedText())
        mutablePastStyle.postValue(buildHistoryStyleHtml())
    }

    fun setTopChanges(list: List<ChangeSet>) {
        mutableTopChanges.postValue(list)
    }

    fun setBottomChanges(list: List<ChangeSet>) {
        mutableBottomChanges.postValue(list)
    }
    //endregion

    //region CHECKPOINT METHODS
    fun applyLoadedAdvances() {
        // Runs only after loadAdvances. Any exception from the script or from building models is
        // rethrown as RhinoJSException, and loadPending stays true.
        if (loadPending) {
            try {
                // A missing or non-array "current" value turns into an empty list through the safe
                // cast and toScriptableList.
                setCurrentAdvances(toScriptableList(advancesJs.callAdvances("current") as? NativeArray))

                setPastAdvances(toScriptableList(advancesJs.callAdvances("historical") as? NativeArray))

                // Advance types come from the application-level script call, not the advances one.
                advancesPresentationModel.setAdvanceTypes(buildAdvanceTypes())
                refreshTexts()
            } catch (e: Exception) {
                throw RhinoJSException(e)
            }

            loadPending = false
        }
    }

    /**
     * Rebuilds the pages and list rows from the same list. It then recomputes past-only and
     * no-advances, which depend on both lists, plus its own section's visibility. For example,
     * with no current and two past advances, hasOnlyPastAdvances is true and hasNoAdvances is
     * false.
     */
    fun setCurrentAdvances(currentAdvances: MutableList<Scriptable>?) {
        this.currentAdvances = currentAdvances
        this.currentPages.updatePages(buildPages(currentAdvances))
        mutableCurrentItems.postValue(buildAdvanceItems(this.currentAdvances))

        curentPastOnlyVisibility()
        currentNoAdvancesVisibility()
        currentVisibility()
    }

    /**
     * Mirror of setCurrentAdvances. Because applyLoadedAdvances calls this second, the past-only
     * and no-advances values it posts reflect both new lists.
     */
    fun setPastAdvances(pastAdvances: MutableList<Scriptable>?) {
        this.pastAdvances = pastAdvances
        this.pastPages.updatePages(buildPages(pastAdvances))
        mutablePastItems.postValue(buildAdvanceItems(this.pastAdvances))

        curentPastOnlyVisibility()
        currentNoAdvancesVisibility()
        pastVisibility()
    }
    //endregion

    //region PRIVATE METHODS

    //region BUILD OBJECT METHODS
    private fun buildLockedText(): String {
        // Resolved through the context's resources each time refreshTexts runs.
        return getString(R.string.discontinueTaskLocked)
    }

    private fun buildHistoryStyleHtml(): String {
        // Fixed CSS giving white, centred content; it differs from buildStyleHtml only in
        // whitespace.
        return "<style type=\"text/css\">html, body {color:#fff; font: sans-serif-light;}\n .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}</style>"
    }

    private fun buildStyleHtml(): String {
        return "<style type=\"text/css\">html, body {color:#fff; font: sans-serif-light;}\n  .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}</style>"
    }

    private fun getIneligibleMessagesHtml(): String {
        // Falls back to an empty string when the script returns anything other than a String.
        return advancesJs.callAdvances("getIneligibleMessagesHTML") as? String ?: ""
    }

    /**
     * Creates one details page per script object, each with its own AdvancePresentationModel
     * sharing the parent model. A null input gives an empty list, so updatePages clears the pager.
     */
    private fun buildPages(scriptables: List<Scriptable>?): List<RoboViewPagerPage> {
        val pages = mutableListOf<RoboViewPagerPage>()
        if (scriptables == null){
            return pages
        }

        for (scriptable in scriptables) {
            pages.add(RoboViewPagerPage(R.layout.adv_view_details_page, AdvancePresentationModel(getContext(), scriptable, advancesPresentationModel)))
        }

        return pages
    }

    private fun buildAdvanceTypes(): List<AdvanceType> {
        val advanceTypes = mutableListOf<AdvanceType>()
        // Each array element is expected to be a NativeObject carrying "label" and "description".
        // An element of another kind still adds an AdvanceType, with both fields null. A missing
        // array gives length 0 and no types.
        val advances = advancesJs.callApplication("getEligibleAdvanceLabelsAndDescriptions") as? NativeArray
        val length = advances?.size ?: 0
        for (i in 0 until length) {
            val nativeObject = advances?.get(i) as? NativeObject
            val label = nativeObject?.get("label")?.toString()
            val description = nativeObject?.get("description")?.toString()
            advanceTypes.add(AdvanceType(label, description))
        }

        return advanceTypes
    }

    /**
     * Builds one row model per script object, in the same order as buildPages, so a row position
     * and a page index refer to the same advance.
     */
    private fun buildAdvanceItems(scriptables: List<Scriptable>?): List<AdvanceItemPresentationModel> {
        val advanceItems = mutableListOf<AdvanceItemPresentationModel>()
        if (scriptables == null) return advanceItems

        for (scriptable in scriptables) {
            advanceItems.add(AdvanceItemPresentationModel(getContext(), scriptable))
        }

        return advanceItems
    }
    //endregion

    //region VISIBILITY HELPERS
    private fun curentPastOnlyVisibility() {
        mutablePastOnlyVisibility.postValue(VisibilityConverter.toVisibility(hasOnlyPastAdvances()))
    }

    private fun currentNoAdvancesVisibility() {
        mutableNoAdvancesVisibility.postValue(VisibilityConverter.toVisibility(hasNoAdvances()))
    }

    private fun currentVisibility() {
        mutableCurrentVisibility.postValue(VisibilityConverter.toVisibility(hasCurrentAdvances()))
    }

    private fun pastVisibility() {
        mutablePastVisibility.postValue(VisibilityConverter.toVisibility(hasPastAdvances()))
    }
    //endregion

    private fun toScriptableList(arrayOfAdvances: NativeArray?): MutableList<Scriptable> {
        // Null gives an empty list. Elements that are not Scriptable, such as numbers or strings,
        // are dropped, so the result can be shorter than the array. For example, an array holding
        // two objects and one number gives two entries.
        val scriptables = mutableListOf<Scriptable>()
        if (arrayOfAdvances == null) {
            return scriptables
        }

        // The Rhino array length is a Long and is narrowed to Int for the loop.
        val length = arrayOfAdvances.length.toInt()
        for (i in 0 until length) {
            // Reads by index through Rhino's get(int, Scriptable), passing null as the start
            // object.
            val obj = arrayOfAdvances[i, null]
            (obj as? Scriptable)?.apply {
                scriptables.add(this)
            }
        }

        return scriptables
    }

    //region EVENT LISTENERS
    private fun onCurrentItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        notifyCurrentAdvanceSelected(adapterView, view, position, id)
    }

    private fun onPastItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        notifyPastAdvanceSelected(adapterView, view, position, id)
    }

    //region EVENT LINSTENER HELPERS
    private fun onAdvanceSelected(position: Int): Any? {
        // Uses whichever page set is showing. A position at or past its end is ignored; for
        // example, position 2 with two pages changes nothing.
        val pages = if (showingCurrent) currentPages.pageList() else pastPages.pageList()

        if (position >= pages.size) {
            return null
        }

        val selectedPosition = selectedAdvanceIndex
        // The script is told to scroll only when the position differs from its own selection,
        // which avoids echoing a change it already knows.
        if (position != selectedPosition) {
            scrollDetailToIndex(position)
        }

        val advance: Advance? = pages.get(position).presentationModel() as? AdvancePresentationModel
        // An advance that isManageable gets the navigation XML with the manage entry; any other
        // advance, or a page whose model is not an AdvancePresentationModel, gets the plain
        // history XML.
        val xml = if (advance != null && advance.isManageable()) {R.xml.adv_navigation_back_manage_history} else {R.xml.adv_navigation_back_history}
        advancesPresentationModel.navigationXml = xml

        return null
    }

    private fun notifyCurrentAdvanceSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Runs the script call on a background thread so the click handler returns at once.
        Task.callInBackground{ sendCurrentAdvanceSelected(position) }
    }

    private fun sendCurrentAdvanceSelected(position: Int): Any? {
        // The position is the tapped row index, which matches the index in the script's current
        // array.
        advancesJs.callAdvancesWithArgs("didSelectCurrentAdvanceSummaryAtIndex", arrayOf<Any?>(position))

        return null
    }

    private fun notifyPastAdvanceSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Task.callInBackground{ sendPastAdvanceSelected(position) }
    }

    private fun sendPastAdvanceSelected(position: Int): Any? {
        // Reports the tapped row to the script as an index into its historical array.
        advancesJs.callAdvancesWithArgs("didSelectHistoricalAdvanceSummaryAtIndex", arrayOf<Any?>(position))

        return null
    }

    /**
     * Runs on the UI thread and turns the loading indicator off first, whatever the outcome. A
     * cancelled task has no error, so a CancellationException is built to log and rethrow. The
     * sticky alert's callback posts a sticky FinishEvent. Rethrowing makes the continuation task
     * fault. On success the JSON goes to the script but applyLoadedAdvances is not called here.
     */
    private fun onAdvancesLoaded(task: Task<String>): String? {
        setLoading(false)
        if (task.isFaulted()  || task.isCancelled()) {
            val error: Exception = task.error ?: CancellationException("Advances fetch was cancelled")
            DhsLogger.tag("ViewAdvPresMod").errorWithStack(error, "then: ")

            AlertEvent(getString(R.string.Oops), getString(R.string.ServiceNotAvailable), false, getString(R.string.Ok), false) { onFinishEvent() }.postSticky()

            throw error
        } else {
            notifyDataLoaded(task.result)
            return task.result
        }
    }
    //endregion

    private fun onFinishEvent() {
        FinishEvent(true, 0, null).postSticky()
    }
    //endregion
    //endregion

    companion object
}
