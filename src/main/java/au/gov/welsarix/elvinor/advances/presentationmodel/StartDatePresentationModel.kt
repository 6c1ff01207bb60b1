/*
 * Drives a start-date question: it reads the current start date, its allowed bounds and a show
 * flag from the advances engine and exposes them as LiveData for a date picker view. The engine
 * handle comes from the parent model. refreshLiveData fills the date, bounds and display text, and
 * reset re-enables the question before repeating that refresh. A date picked through setDate is
 * only held locally as an engine-format string. It is sent to the engine as
 * didInputRegularAdvanceDate once the picker reports it has closed.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.OnDateChangedListener
import au.gov.welsarix.elvinor.common.views.DateQuestion
import app.core.common.ui.resources.StringKeys
import app.core.common.ui.resources.ColorKeys
import shared.app.common.ui.util.helpers.DateFormatHolder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State controller for start date selection.
 *
 * @param context Android Context.
 * @param advancesPresentationModel Parent presentation model.
 */
class StartDatePresentationModel(context: Context, advancesPresentationModel: AdvancesPresentationModel)
    :CommonContextPM(context) {

    /**
     * Pattern shared by liveDateFormat and getFormattedStartDate; a day of 5 in March prints as
     * "05 Mar" followed by the four-digit year.
     */
    private val DISPLAY_FORMAT = "dd MMM yyyy"
    private var isEnabled = true
    private val advancesJS = advancesPresentationModel.advancesJsNotNull
    /**
     * Engine-format string of the last date passed to setDate; null until then, and sent as-is
     * when the picker closes.
     */
    private var date: String? = null

    /* Live data from this presentation model. */
    private val _liveEnabled = MutableLiveData<Boolean>(false)
    val liveEnabled: LiveData<Boolean> = _liveEnabled
    private val _liveDateFormat = MutableLiveData<String>(DISPLAY_FORMAT)
    val liveDateFormat: LiveData<String> = _liveDateFormat
    private val _liveAnswerAsDate = MutableLiveData<Date>()
    val liveAnswerAsDate: LiveData<Date> = _liveAnswerAsDate
    /**
     * Starts as the empty string from getDefaultError, so no error shows on first display.
     */
    private val _liveError = MutableLiveData<String>(getDefaultError())
    val liveError: LiveData<String> = _liveError
    private val _liveMaxDate = MutableLiveData<Date>()
    val liveMaxDate: LiveData<Date> = _liveMaxDate
    private val _liveMinDate = MutableLiveData<Date>()
    val liveMinDate: LiveData<Date> = _liveMinDate
    /**
     * Resolved once at construction; nothing in this class changes it afterwards.
     */
    private val _liveQuestion = MutableLiveData<String>(getString(StringKeys.startDateQuestion))
    val liveQuestion: LiveData<String> = _liveQuestion
    private val _liveBackground = MutableLiveData<Int>(ColorKeys.questionBackground)
    val liveBackground: LiveData<Int> = _liveBackground
    private val _liveScrollParent = MutableLiveData<Boolean>(false)
    val liveScrollParent: LiveData<Boolean> = _liveScrollParent
    private val _liveAnswer = MutableLiveData<String>()
    val liveAnswer: LiveData<String> = _liveAnswer

    /* Stores the selected date, to be committed when the date picker is dismissed. */
    private val onCommit = object:OnDateChangedListener {
        override fun onDateChanged(date: Date?) {
            date?.let {
                setDate(it)
            }
        }
    }

    /**
     * The view reports every open and close here; notifyRegularAdvanceDateInput decides whether
     * anything is sent.
     */
    val onDatePickerClickListener = object: DateQuestion.OnDatePickerClickListener{
        override fun onPickerToggled(isPickerOpen: Boolean) {
            notifyRegularAdvanceDateInput(isPickerOpen)
        }
    }

    /**
     * Placed after all property initializers, so advancesJS and every LiveData already exist when
     * refreshLiveData posts into them.
     */
    init {
        // Prime the pump.
        refreshLiveData()
    }

    /**
     * Notify engine when user dismissed date picker.  Date data will only be committed
     * if date select was via date picker.
     *
     * @param isPickerOpen Indicates if date picker is opened (true) or dismissed (false).
     */
    fun notifyRegularAdvanceDateInput(isPickerOpen: Boolean) {
        // Opening the picker sends nothing; only a close commits, and it sends whatever date
        // holds, even null if nothing was picked.
        if (isPickerOpen) return
        this.advancesJS.callAdvancesMethodWithArgs(
            "didInputRegularAdvanceDate",
            arrayOf(this.date)
        )
    }

    /**
     * Asks the engine again through getStartDate rather than reusing the pending picker date, so
     * it shows the engine's stored value.
     */
    fun getFormattedStartDate(): String? {
        this.getStartDate()?.let {
            return SimpleDateFormat(DISPLAY_FORMAT, Locale.ENGLISH).format(it)
        }
        return null
    }

    /**
     * A non-String engine result becomes null through the safe cast; null or empty gives null, and
     * a parse failure is logged and also gives null.
     */
    fun getStartDate(): Date? {
        advancesJS.callApplicationMethod(
            "getRegularAdvanceStartDate"
        ).let { it ->
            it as? String
        }.let { it ->
            if (TextUtils.isEmpty(it)) {
                return null
            }
            try {
                return DateFormatHolder.engineDateFormat.parse(it)
            }catch (ex: ParseException){
                Logger.tag("StartDatePM").error(ex, "Failed to parse date.$it")
                return null
            }
        }
    }

    /**
     * Same read, cast and parse steps as getStartDate, applied to the maximum selectable date.
     */
    fun getMaxDate(): Date? {
        advancesJS.callApplicationMethod(
            "getRegularAdvanceStartDateMax"
        ).let { it ->
            it as? String
        }.let { it ->
            if (TextUtils.isEmpty(it)) {
                return null
            }
            try {
                return DateFormatHolder.engineDateFormat.parse(it)
            }catch (ex: ParseException){
                Logger.tag("StartDatePM").error(ex, "Failed to parse max date.$it")
                return null
            }
        }
    }

    /**
     * Same read, cast and parse steps as getStartDate, applied to the minimum selectable date.
     */
    fun getMinDate(): Date? {
        advancesJS.callApplicationMethod(
            "getRegularAdvanceStartDateMin"
        ).let { it ->
            it as? String
        }.let { it ->
            if (TextUtils.isEmpty(it)) {
                return null
            }
            try {
                return DateFormatHolder.engineDateFormat.parse(it)
            }catch (ex: ParseException){
                Logger.tag("StartDatePM").error(ex, "Failed to parse min date.$it")
                return null
            }
        }
    }

    /**
     * A missing or non-Boolean engine answer counts as false.
     */
    fun isShowRegularStartDate(): Boolean {
        val result = advancesJS.callApplicationMethod("getShowRegularAdvanceStartDate") as? Boolean
        return result ?: false
    }

    /**
     * Save formatted date to commit when the date picker is dismissed.
     *
     * @param newDate Date selected.
     */
    fun setDate(newDate: Date) {
        // Stored in the engine's own format so that the value sent on close matches what the
        // engine parses.
        this.date = DateFormatHolder.engineDateFormat.format(newDate)
    }

    /**
     * Refresh all live data from advances engine.
     */
    fun refreshLiveData() {
        // Each getter makes its own engine call, and getFormattedStartDate calls getStartDate
        // again, so one refresh makes five calls; postValue delivers the results to observers
        // later on the main thread.
        _liveAnswerAsDate.postValue(this.getStartDate())
        _liveMaxDate.postValue(this.getMaxDate())
        _liveMinDate.postValue(this.getMinDate())
        _liveAnswer.postValue(this.getFormattedStartDate())
    }

    /**
     * Enable or disable the question.
     */
    fun setEnabled(enabled: Boolean) {
        this.isEnabled = enabled
        _liveEnabled.postValue(enabled)
    }

    /**
     * Reset to default state.
     */
    fun reset() {
        // Leaves the pending date untouched; only the enabled flag and engine-backed values are
        // reset.
        setEnabled(true)
        refreshLiveData()
    }

    fun getDefaultError(): String {
        /* Do not set an error on first display. */
        return ""
    }



}
