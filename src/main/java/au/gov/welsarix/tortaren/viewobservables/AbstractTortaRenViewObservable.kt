/*
 * Binds properties of a JavaScript-backed view model to Android UI state for one screen. Each
 * viewObserve helper registers an observer on a JS property name and turns the incoming map or
 * list into models, which it pushes to Rx subjects, LiveData or button models. observeLifecycle
 * must be called with a LifecycleOwner so that the annotated methods run. On create the subclass's
 * initial property names are recorded, resume and pause add and drop the title and progress
 * observers, and destroy unobserves the recorded names.
 */
package au.gov.welsarix.tortaren.viewobservables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.jscore.AbstractJsEngineObservable
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.events.ProgressChangeEvent
import au.gov.welsarix.tortaren.events.TitleChangeEvent

import bridge.observer.JsObservable

import app.shared.core.data.models.Course
import app.shared.core.data.models.ListItemWithTitle
import app.shared.core.data.models.Period

import app.shared.base.util.json.JsonUtils
import app.colorutil.SelectableMultiTextList as ParsedValue
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class AbstractTortaRenViewObservable(
    tortaRenViewModel: TortaRenViewModel
): AbstractJsEngineObservable(tortaRenViewModel), JsObservable {

    val viewModel: TortaRenViewModel = tortaRenViewModel

    /**
     * Names from getInitialObservables, collected on create and passed in one unobserve call on
     * destroy; title and progress ids are kept apart from these.
     */
    private val observedProperties: ArrayList<String> = arrayListOf()

    /**
     * Maps a JS property name to its view name by delegating to the view model's jsProperty.
     */
    override fun convertToViewName(jsPropertyToObserve: String): String {
        return viewModel.jsProperty(jsPropertyToObserve)
    }

    /**
     * Subclasses list the property names they want released when the lifecycle reaches destroy.
     */
    abstract fun getInitialObservables(): List<String>

    /**
     * Observation ids of the title and progress, held only while the screen is resumed.
     */
    private var titleObservation = ""
    private fun observeTitle() =
        viewObserve("title") { value: String? ->
            value?.let {
                // Null and blank titles post nothing, so the last shown title stays in place.
                if (!value.isBlank()) {
                    TitleChangeEvent(value).post()
                }
            }
        }

    private var progressObservation = ""
    /**
     * A null progress is posted as -1 rather than skipped.
     */
    private fun observeProgress() =
        viewObserve("progress") { value: Number? ->
            ProgressChangeEvent(value ?: -1).post()
        }

    /**
     * Picks the parser from the runtime type of the "value" entry: an Array goes through fromArray
     * and a List through fromList. A null map, a missing entry or any other type gives null.
     */
    fun parseValue(value: Map<String, Any?>?) : ParsedValue? = value?.let {
        when {
            it["value"] is Array<*> ->
                ParsedValue.fromArray(
                    JsonUtils.toArray(it["value"])
                )
            it["value"] is List<*> ->
                ParsedValue.fromList(
                    JsonUtils.toList(it["value"])
                )
            else -> null
        }
    }

    protected fun viewObserveListItemWithTitleArray(
        jsPropertyToObserve: String,
        singleSubject: SingleSubject<List<ListItemWithTitle>>
    ): String {
        return viewObserve(jsPropertyToObserve) { value: List<Map<String, Any?>>? ->
            populateListItems(value, singleSubject)
        }
    }

    protected fun viewObserveLabeledTextListWithLiveData(jsPropertyToObserve: String, liveData: MutableLiveData<List<LabelTextItem>>) : String {
        return viewObserve(jsPropertyToObserve) { value: List<Map<String, Any?>>? ->
            updateLiveData(value, liveData)
        }
    }

    protected fun viewObservePeriod(
        jsPropertyToObserve: String,
        behaviorSubjectPeriods: BehaviorSubject<List<Period>>,
        onDataLoaded: ((position: Int?) -> Unit)?) : String {
        return viewObserve(jsPropertyToObserve) { value: List<Map<String, Any?>>? ->
            populatePeriods(value, behaviorSubjectPeriods, onDataLoaded)
        }
    }

    protected fun viewObserveCourses(
        jsPropertyToObserve: String,
        singleSubjectCourses: SingleSubject<List<Course>>,
        onDataLoaded: ((position: Int?) -> Unit)?): String {
        return viewObserve(jsPropertyToObserve) { value: List<Map<String, Any?>>? ->
            populateCourses(value, singleSubjectCourses, onDataLoaded)
        }
    }

    /**
     * Commits the edit text only when the field is empty; a field that already holds text is left
     * as it is.
     */
    fun prepareTextField(textFieldViewModel: AmountInputModel) {
        if (textFieldViewModel.textLength() == 0) {
            textFieldViewModel.commitEditText()
        }
    }

    protected fun viewObserveNextButtonWithOnlyCallBack(
        jsPropertyToObserve: String,
        button: ActionHandler,
        onButtonClicked: ((String) -> Unit)?): String {
        return viewObserve(jsPropertyToObserve) { value: Map<String, Any?>? ->
            handleJavaScriptCallbackForButton(button, value, onButtonClicked)
        }
    }
    private fun handleJavaScriptCallbackForButton(
        buttonViewModel: ActionHandler,
        value: Map<String, Any?>?,
        onButtonClicked: ((String) -> Unit)?) {
        value?.let {
            // The cast expects onTapped to be a String and throws when it is missing or of another
            // type, so the button is not updated.
            val onTapped = it["onTapped"] as String
            // The click callback receives the onTapped string captured from this update, not from
            // a later one.
            buttonViewModel.update(it) {
                onButtonClicked?.invoke(onTapped)
            }
        }
    }

    private fun populateListItems(value: List<Map<String, Any?>>?, singleSubject: SingleSubject<List<ListItemWithTitle>>) {
        // A null list is ignored entirely, so the subject stays unset.
        value ?: run {
            return
        }
        val listItems = value.map { ListItemWithTitle(it) }
        // A SingleSubject can succeed only once, so later emissions of the property are mapped but
        // dropped.
        if (!singleSubject.hasValue()) {
            singleSubject.onSuccess(listItems)
        }
    }

    private fun populatePeriods(
        value: List<Map<String, Any?>>?,
        behaviorSubjectPeriods: BehaviorSubject<List<Period>>,
        onDataLoaded: ((position: Int?) -> Unit)?) {
        value?.let {
            val listItems = value.map { Period(it, viewModel) }
            // The callback gets the item count before subscribers see the new list; for example,
            // three maps give 3 and then an onNext with three Periods. Null input reports 0 and
            // emits nothing.
            onDataLoaded?.invoke(listItems.count())
            behaviorSubjectPeriods.onNext(listItems)
        } ?: run {
            onDataLoaded?.invoke(0)
        }
    }

    private fun populateCourses(
        value: List<Map<String, Any?>>?,
        singleSubjectCourses: SingleSubject<List<Course>>,
        onDataLoaded: ((position: Int?) -> Unit)?
    ) {
        value?.let {
            val listItems = value.map { Course(it, viewModel) }
            // After the first list, later values neither call onDataLoaded nor emit. A later null
            // still reports 0, because that branch does not check hasValue.
            if (!singleSubjectCourses.hasValue()) {
                onDataLoaded?.invoke(listItems.count())
                singleSubjectCourses.onSuccess(listItems)
            }
        } ?: run {
            onDataLoaded?.invoke(0)
        }
    }

    private fun updateLiveData(
        value: List<Map<String, Any?>>?,
        liveData: MutableLiveData<List<LabelTextItem>>
    ) {
        // Runs on the main dispatcher. The unchecked cast treats the map values as non-null
        // without checking them.
        GlobalScope.launch(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            liveData.postValue(handleJavaScriptCallbackForLabeledTextListArray(
                value as List<Map<String, Any>>?
            ))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        observedProperties.addAll(getInitialObservables())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        // Pause drops the observers that resume added, so title and progress events are only
        // posted while the screen is in the foreground.
        unobserveTitle()
        unobserveProgress()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // The list is cleared after unobserving, so a second destroy does not unobserve again.
        if (observedProperties.isNotEmpty()) {
            viewModel.unobserve(*observedProperties.toTypedArray())
            observedProperties.clear()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        // The ids are overwritten without a check; this relies on pause, which clears them, always
        // coming between two resumes.
        titleObservation = observeTitle()
        progressObservation = observeProgress()
    }

    private fun unobserveTitle() {
        // An empty id means nothing is being observed, so no unobserve is sent.
        if (titleObservation.isNotEmpty()) {
            viewModel.unobserve(titleObservation)
            this.titleObservation = ""
        }
    }

    private fun unobserveProgress() {
        if (progressObservation.isNotEmpty()) {
            viewModel.unobserve(progressObservation)
            this.progressObservation = ""
        }
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // Without this registration none of the OnLifecycleEvent methods run and no observation is
        // ever released.
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
