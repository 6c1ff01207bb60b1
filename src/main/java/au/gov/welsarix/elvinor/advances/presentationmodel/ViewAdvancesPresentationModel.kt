/*
 * Shows the user's advances by linking a Rhino JavaScript view model (AdvancesJS) to LiveData that
 * the views observe. retrieveAdvances clears the cached lists and pages, fetches JSON from the
 * server and passes it to the JS side through loadData. Later, refreshSummaryIfNeeded reads the
 * "current" and "historical" arrays back from JS and turns them into list items, pager pages,
 * visibility flags and warning HTML. showCurrentAdvances and showHistoricalAdvances choose which
 * page set is active. selectAdvanceAt and getSelectedAdvance index into that set using the
 * selected index, which is read from JS on every access.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.advances.model.AdvanceType
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.exceptions.RhinoJSException
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPage
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages
import au.gov.welsarix.elvinor.common.views.ViewPagerWithIndicatorBindable
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.network.UpgradeException
import bolts.Continuation
import bolts.Task
import app.shared.core.feature.resources.LayoutIds
import app.shared.core.feature.resources.StringKeys
import app.shared.core.feature.resources.XmlIds
import app.shared.core.feature.resources.remote.AdvancesServiceFactory
import shared.app.core.common.utils.view.VisibilityHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.util.concurrent.Callable
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Takes its AdvancesJS from the parent model and sends loading state, navigation XML and eligible
 * advance types back to that same parent.
 */
class ViewAdvancesPresentationModel(private val context: Context, private val advancesPresentationModel: AdvancesPresentationModel) : CommonContextPM(context) {

	companion object {
		private const val TAG = "ViewAdvPresMod"
	}

	@Suppress("MemberVisibilityCanPrivate")
	val onCurrentAdvanceClicked = AdapterView.OnItemClickListener { _, _, position, _ ->
		Task.callInBackground {
			advancesJS.callAdvancesMethodWithArgs("didSelectCurrentAdvanceSummaryAtIndex", arrayOf(position))
			null
		}
	}

	@Suppress("MemberVisibilityCanPrivate")
	val onHistoricalAdvanceClicked = AdapterView.OnItemClickListener { _, _, position, _ ->
		Task.callInBackground {
			advancesJS.callAdvancesMethodWithArgs("didSelectHistoricalAdvanceSummaryAtIndex", arrayOf(position))
			null
		}
	}

	@Suppress("MemberVisibilityCanPrivate")
	val onAdvancePositionChangedListener = object : ViewPagerWithIndicatorBindable.OnPageChangeListener {
		override fun onPageChanged(index: Int) {
			selectAdvanceAt(index)
		}
	}

	/**
	 * The listeners above read this only when they fire, so it is already set by then even though
	 * it is declared after them.
	 */
	private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull

	private var details: RoboViewPagerPages? = null
	/**
	 * Set by retrieveAdvances and cleared only after refreshSummaryIfNeeded rebuilds everything;
	 * if the rebuild throws, the flag stays true so the next call tries again.
	 */
	private var refreshSummary = false
	private var currentAdvances: MutableList<Scriptable>? = mutableListOf()
	private var pastAdvances: MutableList<Scriptable>? = mutableListOf()
	/**
	 * These two objects are reused; the setters replace their pages list, and the show methods set
	 * groupId to the JS selected index.
	 */
	private val currentPages = RoboViewPagerPages()
	private val historicalPages = RoboViewPagerPages()
	private val advancesService = AdvancesServiceFactory.create()
	private val _liveChangeSet = MutableLiveData<List<ChangeSet>>()
	/**
	 * Decides which page set selectAdvanceAt and getSelectedAdvance index into; it stays false
	 * until showCurrentAdvances runs.
	 */
	private var showingCurrentAdvances = false
	private val _liveDetails = MutableLiveData<RoboViewPagerPages?>()
	private val _liveCurrentAdvances = MutableLiveData<List<AdvanceItemPresentationModel>>()
	private val _liveHistoricalAdvances = MutableLiveData<List<AdvanceItemPresentationModel>>()
	/**
	 * All visibility flags start as GONE until the first setCurrentAdvances or setPastAdvances
	 * call posts a real value.
	 */
	private val _liveNoCurrentAdvancesMessagePresent = MutableLiveData<Int>(View.GONE)
	private val _liveNoAdvancesMessagePresent = MutableLiveData<Int>(View.GONE)
	private val _liveCurrentAdvancesPresent = MutableLiveData<Int>(View.GONE)
	private val _liveHistoricalAdvancesPresent = MutableLiveData<Int>(View.GONE)
	private val _liveIneligibleBodyContent = MutableLiveData<String>()
	private val _liveIneligibleHeadContent = MutableLiveData<String>()
	private val _liveDiscontinueTaskLockedWarningBodyContent = MutableLiveData<String>()
	private val _liveDiscontinueTaskLockedWarningHeadContent = MutableLiveData<String>()
	private val _liveChangeSetHeader = MutableLiveData<List<ChangeSet>>()

	// layout ids for the current and historical advance lists
	val currentAdvancesLayoutId = LayoutIds.currentAdvancesList
	val historicalAdvancesLayoutId = LayoutIds.historicalAdvancesList

	val liveDetails: LiveData<RoboViewPagerPages?>
		get() = _liveDetails
	val liveCurrentAdvances: LiveData<List<AdvanceItemPresentationModel>>
		get() = _liveCurrentAdvances
	val liveHistoricalAdvances: LiveData<List<AdvanceItemPresentationModel>>
		get() = _liveHistoricalAdvances
	val liveNoCurrentAdvancesMessagePresent: LiveData<Int>
		get() = _liveNoCurrentAdvancesMessagePresent
	val liveNoAdvancesMessagePresent: LiveData<Int>
		get() = _liveNoAdvancesMessagePresent
	val liveCurrentAdvancesPresent: LiveData<Int>
		get() = _liveCurrentAdvancesPresent
	val liveHistoricalAdvancesPresent: LiveData<Int>
		get() = _liveHistoricalAdvancesPresent
	val liveChangeSet: LiveData<List<ChangeSet>>
		get() = _liveChangeSet
	val liveIneligibleBodyContent: LiveData<String> get() = _liveIneligibleBodyContent
	val liveIneligibleHeadContent: LiveData<String> get() = _liveIneligibleHeadContent
	val liveDiscontinueTaskLockedWarningBodyContent: LiveData<String> get() = _liveDiscontinueTaskLockedWarningBodyContent
	val liveDiscontinueTaskLockedWarningHeadContent: LiveData<String> get() = _liveDiscontinueTaskLockedWarningHeadContent
	val liveChangeSetHeader: LiveData<List<ChangeSet>>
		get() = _liveChangeSetHeader

	val selectedAdvanceIndex: Int get() {
		// If JS returns anything other than an Int, including null, the index falls back to 0.
		return advancesJS.callAdvancesMethod("selectedAdvanceIndex") as? Int ?: 0
	}

	/**
	 * postValue lets this be called off the main thread; observers get the strings later on the
	 * main thread.
	 */
	fun refreshWarningContent() {
		_liveIneligibleBodyContent.postValue(getIneligibleBodyHtml())
		_liveIneligibleHeadContent.postValue(getIneligibleHead())
		_liveDiscontinueTaskLockedWarningBodyContent.postValue(getDiscontinueTaskLockedWarningBody())
		_liveDiscontinueTaskLockedWarningHeadContent.postValue(getDiscontinueTaskLockedWarningHead())
	}


	@Suppress("RedundantIf")
	fun hasCurrentAdvances(): Boolean {
		// A null list and an empty list both count as having no advances.
		return if (currentAdvances == null || currentAdvances?.isEmpty() == true) false else true
	}

	@Suppress("RedundantIf")
	fun hasPastAdvances(): Boolean {
		return if (pastAdvances == null || pastAdvances?.isEmpty() == true) false else true
	}

	// Two separate cases: no advances at all, and no current advances but one or more past advances.
	fun hasNoAdvances(): Boolean {
		return !hasCurrentAdvances() && !hasPastAdvances()
	}

	fun hasOnlyPastAdvances(): Boolean {
		return !hasCurrentAdvances() && hasPastAdvances()
	}


	/**
	 * The work is queued on Task.UI_THREAD_EXECUTOR, so it runs on the UI thread whichever thread
	 * calls it.
	 */
	fun selectAdvanceAt(index: Int) {
		// run on the UI thread
		Task.call(Callable<Any?> {
			val pages = if (showingCurrentAdvances) currentPages.pages else historicalPages.pages
			// make sure the position that was requested exists
			if (index < pages.count()) {
				// only scroll the detail when the position differs from the currently selected advance
				if (index != selectedAdvanceIndex) {
					scrollDetailToIndex(index)
				}
				val advance = (if (showingCurrentAdvances) currentPages.pages[index] else historicalPages.pages[index]).data as? AdvancePresentationModel
				// the navigation layout depends on whether the advance's manage button is visible
				advancesPresentationModel.postNavigationXml(if (advance?.isManageButtonVisible == true) XmlIds.advanceWithManageNavigation else XmlIds.advanceNavigation)
			}
			null
		}, Task.UI_THREAD_EXECUTOR)
	}

	fun scrollDetailToIndex(index: Int) {
		advancesJS.callAdvancesMethodWithArgs("didScrollAdvanceDetailToIndex", arrayOf(index))
	}

	fun dismissDiscontinueTaskLockedWarning() {
		advancesJS.callAdvancesMethod("didDismissDiscontinueTaskLockedWarning")
	}

	fun dismissIneligibleMessage() {
		advancesJS.callAdvancesMethod("didDismissIneligibleMessage")
	}

	/**
	 * The order matters: set the refresh flag, show loading, empty the cached lists and pages,
	 * then fetch. A non-String URL from JS is passed on as null.
	 */
	fun retrieveAdvances() {
		// flag that the summary needs refreshing
		this.refreshSummary = true
		// pull data from the server async
		setLoading(true)
		this.currentAdvances?.clear()
		this.pastAdvances?.clear()
		this.currentPages.pages.clear()
		this.historicalPages.pages.clear()
		advancesService.fetchAdvances(advancesJS.callAdvancesMethod("httpGetAdvancesUrl") as? String).continueWith(
				Continuation<String, String> { task ->
					setLoading(false)
					if (!task.isFaulted && !task.isCancelled) {
						// if that worked, load the data into the view/viewmodel
						loadData(task.result)
						return@Continuation task.result
					}
					val error = task.error
					if (error is UpgradeException) {
						// An UpgradeException is rethrown with no logging or alert, so callers
						// further along the task chain can handle it.
						throw error
					}
					Logger.channel(TAG).logError(error, "then: ")
					// Any other failure is logged and shown as a sticky alert whose button posts a
					// sticky FinishEvent. The error is then rethrown, so the returned task still
					// fails.
					AlertEvent(getString(StringKeys.advancesErrorTitle),
							getString(StringKeys.advancesErrorMessage), false,
							getString(StringKeys.advancesErrorButton), false,
							OnClickListener { FinishEvent(true, 0, null).postSticky() }).postSticky()
					throw error
				}, Task.UI_THREAD_EXECUTOR)
	}

	/**
	 * The no-current and no-advances flags depend on both lists, so each setter posts them again.
	 * In refreshSummaryIfNeeded, setPastAdvances runs second and posts the final values. For
	 * example, with 0 current and 2 past, only that second post shows the no-current message.
	 */
	fun setCurrentAdvances(currentAdvances: MutableList<Scriptable>) {
		this.currentAdvances = currentAdvances
		this.currentPages.pages = buildPages(currentAdvances)
		_liveCurrentAdvances.postValue(buildAdvanceItems(this.currentAdvances))
		_liveNoCurrentAdvancesMessagePresent.postValue(VisibilityHelper.toVisibility(hasOnlyPastAdvances()))
		_liveNoAdvancesMessagePresent.postValue(VisibilityHelper.toVisibility(hasNoAdvances()))
		_liveCurrentAdvancesPresent.postValue(VisibilityHelper.toVisibility(hasCurrentAdvances()))
	}

	fun setDetails(advances: RoboViewPagerPages?) {
		this.details = advances
		_liveDetails.postValue(advances)
	}

	fun setPastAdvances(pastAdvances: MutableList<Scriptable>) {
		this.pastAdvances = pastAdvances
		this.historicalPages.pages = buildPages(pastAdvances)
		_liveHistoricalAdvances.postValue(buildAdvanceItems(this.pastAdvances))
		_liveNoCurrentAdvancesMessagePresent.postValue(VisibilityHelper.toVisibility(hasOnlyPastAdvances()))
		_liveNoAdvancesMessagePresent.postValue(VisibilityHelper.toVisibility(hasNoAdvances()))
		_liveHistoricalAdvancesPresent.postValue(VisibilityHelper.toVisibility(hasPastAdvances()))
	}

	// pass through the load data to the JS viewmodel
	fun loadData(json: String?) {
		// A null or empty response is never passed to JS.
		if (TextUtils.isEmpty(json)) {
			return
		}
		advancesJS.callAdvancesMethodWithArgs("didLoadData", arrayOf(json))
	}

	// using this as a representation of the 'current' loading state of the particular view
	fun setLoading(loading: Boolean) {
		this.advancesPresentationModel.setLoadingFullScreen(loading)
	}

	/**
	 * groupId is set to the selected index from JS. Selection starts on a background task, and
	 * selectAdvanceAt then moves it onto the UI thread.
	 */
	fun showCurrentAdvances() {
		val index = selectedAdvanceIndex
		currentPages.groupId = index
		// used to pick which set of pages is active
		showingCurrentAdvances = true
		setDetails(currentPages)
		// A negative index from JS skips the automatic selection.
		if (index >= 0) {
			Task.callInBackground {
				selectAdvanceAt(index)
				null
			}
		}
	}

	fun showHistoricalAdvances() {
		val index = selectedAdvanceIndex
		historicalPages.groupId = index
		// used to pick which set of pages is active
		showingCurrentAdvances = false
		setDetails(historicalPages)
		if (index >= 0) {
			Task.callInBackground {
				selectAdvanceAt(index)
				null
			}
		}
	}

	fun refreshSummaryIfNeeded() {
		if (refreshSummary) {
			// load the current and historical advances from the JS viewmodel
			try {
				// A missing or non-array result becomes an empty list through toScriptables.
				setCurrentAdvances((advancesJS.callAdvancesMethod("current") as? NativeArray).toScriptables())
				setPastAdvances((advancesJS.callAdvancesMethod("historical") as? NativeArray).toScriptables())
				advancesPresentationModel.setAdvanceTypes(getEligibleAdvanceTypes())
				refreshWarningContent()
			} catch (ex: Exception) {
				throw RhinoJSException(ex)
			}
			refreshSummary = false
		}
	}

	fun setChangeSet(list: List<ChangeSet>) {
		_liveChangeSet.postValue(list)
	}

	fun setChangeSetHeader(list: List<ChangeSet>) {
		_liveChangeSetHeader.postValue(list)
	}

	fun applySelection() {
		advancesJS.callAdvancesMethod("didSelectApply")
	}

	/**
	 * Builds one detail page per scriptable, in the same order; a null list gives no pages.
	 */
	fun buildPages(scriptables: List<Scriptable>?): MutableList<RoboViewPagerPage> {
		val roboPages = mutableListOf<RoboViewPagerPage>()
		scriptables?.forEach {
			roboPages.add(RoboViewPagerPage(LayoutIds.advanceDetailPage,
					AdvancePresentationModel(this.context, it, advancesPresentationModel)))
		}
		return roboPages
	}

	/**
	 * Elements that are not Scriptable are skipped, so the result can be shorter than the array.
	 * An array holding an object, a number and an object gives 2 entries.
	 */
	fun NativeArray?.toScriptables(): MutableList<Scriptable> {
		val scriptables = mutableListOf<Scriptable>()
		if (this != null) {
			// NativeArray.length is a Long, so it is converted to Int for the loop range.
			for (i in 0 until length.toInt()) {
				val js = get(i, null) as? Scriptable
				if (js != null) {
					scriptables.add(js)
				}
			}
		}
		return scriptables
	}

	/**
	 * Builds list rows from the same scriptables that buildPages turns into detail pages.
	 */
	fun buildAdvanceItems(scriptables: List<Scriptable>?): List<AdvanceItemPresentationModel> {
		val advances = mutableListOf<AdvanceItemPresentationModel>()
		scriptables?.forEach { item ->
			advances.add(AdvanceItemPresentationModel(this.context, item))
		}
		return advances
	}

	fun getDiscontinueTaskLockedWarningBody(): String {
		return getString(StringKeys.discontinueTaskLockedWarning)
	}

	/**
	 * Returns a CSS block: white sans-serif text, with .content centred by absolute positioning
	 * and auto margins.
	 */
	fun getDiscontinueTaskLockedWarningHead(): String {
		return "<style type=\"text/css\">html, body {color:#fff; font: sans-serif-light;}\n" +
				" .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}</style>"
	}

	/**
	 * Chooses the active page set by showingCurrentAdvances and indexes it with the selected index
	 * from JS.
	 */
	fun getSelectedAdvance(): AdvancePresentationModel? {
		val i = selectedAdvanceIndex
		return if (showingCurrentAdvances) currentPages.pages[i].data as? AdvancePresentationModel
		else historicalPages.pages[i].data as? AdvancePresentationModel
	}

	fun getEligibleAdvanceTypes(): List<AdvanceType> {
		val advanceTypes = mutableListOf<AdvanceType>()
		// This is an application-level JS method, not an advances method like the other calls.
		val nativeArrayOfObjectsFromJSLabelsAndDescriptions = advancesJS.callApplicationMethod("getEligibleAdvanceLabelsAndDescriptions") as? NativeArray
		val size = nativeArrayOfObjectsFromJSLabelsAndDescriptions?.size ?: 0
		for (i in 0 until size) {
			// An element that is not a NativeObject gives null for both label and description, but
			// an AdvanceType is still added for it.
			val advanceTypeObject = nativeArrayOfObjectsFromJSLabelsAndDescriptions?.get(i) as? NativeObject
			val label = advanceTypeObject?.get("label")?.toString()
			val description = advanceTypeObject?.get("description")?.toString()
			advanceTypes.add(AdvanceType(label, description))
		}
		return advanceTypes
	}

	fun getIneligibleBodyHtml(): String {
		// A null or non-String result becomes an empty body.
		return advancesJS.callAdvancesMethod("getIneligibleMessagesHTML") as? String ?: ""
	}

	/**
	 * Returns the same style block as getDiscontinueTaskLockedWarningHead, apart from an extra
	 * space after the line break.
	 */
	fun getIneligibleHead(): String {
		return "<style type=\"text/css\">html, body {color:#fff; font: sans-serif-light;}\n " +
				" .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}</style>"
	}
}
