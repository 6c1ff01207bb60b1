/*
 * Drives a two-instalment form made of a first instalment amount field and a second instalment
 * date picker. Both are loaded from the advances engine and saved back to it. Amount edits and
 * picked dates are kept locally in tempAnswer and date, and they only reach the engine when
 * saveInstalmentDetails sends didInputInstalmentDetails. Error texts stay null until
 * validateFirstInstalment sets fetchErrors; after that, validation and refreshes pull the engine's
 * error messages. reset clears that flag, reloads the stored amount and date from the engine and
 * refreshes every LiveData.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.advances.model.AdvEditTextViewModel
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.OnDateChangedListener
import au.gov.welsarix.elvinor.common.views.DateQuestion
import app.core.common.ui.resources.StringKeys
import app.core.common.ui.resources.DrawableKeys
import shared.app.common.ui.util.helpers.DateFormatHolder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TwoInstalmentsPresentationModel(context: Context,private val advancesPresentationModel: AdvancesPresentationModel) :
    CommonContextPM(context) {
    private val DISPLAY_FORMAT = "dd MMM yyyy"
    /**
     * Pending amount text; the edit listener compares against it to ignore edits that leave the
     * value unchanged.
     */
    private var tempAnswer: String? = null
    private var tempDate:Date? = null
    /**
     * Engine-format string of the second instalment date, set either by the picker or by reset
     * from the engine's stored date.
     */
    private var date: String? = null
    private val _liveDateFormat = MutableLiveData<String>(DISPLAY_FORMAT)
    val liveDateFormat: LiveData<String> = _liveDateFormat
    private val _liveBackground = MutableLiveData<Int>(DrawableKeys.questionBackground)
    val liveBackground: LiveData<Int> = _liveBackground
    private val _liveAnswerAsDate = MutableLiveData<Date?>()
    val liveAnswerAsDate: LiveData<Date?> = _liveAnswerAsDate
    private val _liveError = MutableLiveData<String>()
    val liveError: LiveData<String> = _liveError
    private val _liveMaxDate = MutableLiveData<Date?>()
    val liveMaxDate: LiveData<Date?> = _liveMaxDate
    private val _liveMinDate = MutableLiveData<Date?>()
    val liveMinDate: LiveData<Date?> = _liveMinDate
    private val _liveQuestion = MutableLiveData<String>()
    val liveQuestion: LiveData<String> = _liveQuestion
    private val _liveScrollParent = MutableLiveData<Boolean>(false)
    val liveScrollParent: LiveData<Boolean> = _liveScrollParent
    private val _liveNextInstalmentDate = MutableLiveData<String>()
    val liveNextInstalmentDate:LiveData<String> = _liveNextInstalmentDate
    /**
     * The combined InputType flags give a numeric keyboard that allows a decimal point; the label
     * is resolved once at construction.
     */
    val firstInstalmentInput: AdvEditTextViewModel = AdvEditTextViewModel(
        (InputType.TYPE_CLASS_NUMBER or InputType
            .TYPE_NUMBER_FLAG_DECIMAL),"dollarsAndCents",10,
        getString(StringKeys.firstInstalmentAmountLabel))
    /**
     * Gate for both error getters: while false they return null without asking the engine.
     */
    private var fetchErrors = false
    private var isErrorVisible = false
    private val advancesJS = advancesPresentationModel.advancesJsNotNull

    /**
     * Every toggle, whether opening or closing, calls the parent's showPreviousState; isPickerOpen
     * is not consulted.
     */
    val onDatePickerClickListener = object: DateQuestion.OnDatePickerClickListener{
        override fun onPickerToggled(isPickerOpen: Boolean) {
            advancesPresentationModel.showPreviousState()
        }
    }

    /**
     * A null date clears tempDate but leaves date unchanged, so the last non-null pick stays
     * pending.
     */
    val onSecondInstalmentDateCommit = object: OnDateChangedListener {
        override fun onDateChanged(date: Date?) {
            tempDate = date
            date?.let {
                this@TwoInstalmentsPresentationModel.date = DateFormatHolder.engineDateFormat.format(it)
            }
        }

    }

    /**
     * Runs after all fields exist; fetchErrors is still false, so the first refresh posts a null
     * error.
     */
    init {
        refreshLiveData()
    }

    fun continueToNext(){
        advancesPresentationModel.showPreviousState()
    }

    /**
     * The flag is set first so that both error getters actually query the engine. It stays set, so
     * later refreshes keep showing errors until reset.
     */
    fun validateFirstInstalment(){
        fetchErrors = true
        firstInstalmentInput.setError(getFirstInstalmentAmountError())
        _liveError.postValue(getSecondInstalmentDateError())
    }

    fun refreshLiveData() {
        _liveAnswerAsDate.postValue(this.getSecondInstalmentDate())
        _liveError.postValue(this.getSecondInstalmentDateError())
        _liveMaxDate.postValue(this.getSecondInstalmentMaxDate())
        _liveMinDate.postValue(this.getSecondInstalmentMinDate())
        _liveQuestion.postValue(this.getQuestion())
        _liveNextInstalmentDate.postValue(this.getFormattedSecondInstalmentDate())
    }


    /*
   Hold the amount in a temporary holder until the instalment details are saved.
    */
    fun setTempAnswer(tempAnswer: String?) {
       this.tempAnswer = tempAnswer
    }


    /*
    Send the provided instalment amount and date to the advances engine.
     */
    fun saveInstalmentDetails() {
            advancesJS.callAdvancesMethodWithArgs("didInputInstalmentDetails",
                arrayOf(if ("$0.00" == tempAnswer) "" else tempAnswer,date))
    }

    /**
     * The flags are cleared before refreshLiveData so that no stale errors are posted. tempAnswer
     * is seeded with the engine's stored amount, so an unedited field re-sends that value. The
     * stored date is parsed and reformatted into date; if it is unparsable, date becomes null.
     */
    fun reset() {
        fetchErrors = false
        isErrorVisible = false
        //initial load value from engine, previously stored data
        tempAnswer = getFirstInstalmentAmountLabel()
        date = getSecondInstalmentDate()?.let { DateFormatHolder.engineDateFormat.format(it) }
        refreshLiveData()
    }

    /**
     * Each read of this property builds a new listener object. Only non-null text that differs
     * from tempAnswer is stored, and storing it also clears the field's error.
     */
    val firstInstalmentListener: EditTextBinder.OnEditDoneListener
        get() = object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(text: String?) {
                text?.let {
                    if (it != tempAnswer){
                        Logger.tag("TwoInstalmentsPM")
                            .debug("call onCommit with value:$it")
                        setTempAnswer(it)
                        firstInstalmentInput.setError(null)
                    }
                }
            }
        }

    /**
     * A non-String result becomes null; null or empty gives null, and a parse failure is logged
     * and returns null.
     */
    fun getSecondInstalmentDate(): Date? {
        advancesJS.callApplicationMethod(
            "getSecondInstalmentDate"
        ).let { it ->
            it as? String
        }.let { it ->
            if (TextUtils.isEmpty(it)) {
                return null
            }
            try {
                return DateFormatHolder.engineDateFormat.parse(it)
            }catch (ex: ParseException){
                Logger.tag("TwoInstalmentsPM").error(ex, "Failed to parse date. $it")
                return null
            }
        }
    }

    /**
     * A null or non-String engine result gives "" instead of null.
     */
    fun getFirstInstalmentAmountLabel():String{
        advancesJS.callApplicationMethod(
            "getFirstInstalmentAmountLabel"
        ).let { it ->
            (it as? String).let {
                return it ?: ""
            }
        }
    }

    /**
     * When the gate is open, any non-null engine result is turned into text with toString.
     * isErrorVisible then records whether that text is non-empty.
     */
    fun getFirstInstalmentAmountError():String?{
        var error:String? = null
        if(fetchErrors){
            advancesJS.callApplicationMethod(
                "getFirstInstalmentAmountError"
            )?.let {
                error = it.toString()
            }
            isErrorVisible = !TextUtils.isEmpty(error)
        }
        return error
    }

    /**
     * Same cast, empty check and parse as getSecondInstalmentDate, applied to the upper bound.
     */
    fun getSecondInstalmentMaxDate(): Date? {
        advancesJS.callApplicationMethod(
            "getSecondInstalmentMaxDate"
        ).let { it ->
            it as? String
        }.let { it ->
            if (TextUtils.isEmpty(it)) {
                return null
            }
            try {
                return DateFormatHolder.engineDateFormat.parse(it)
            }catch (ex: ParseException){
                Logger.tag("TwoInstalmentsPM").error(ex, "Failed to parse max date. $it")
                return null
            }
        }
    }

    /**
     * Same cast, empty check and parse as getSecondInstalmentDate, applied to the lower bound.
     */
    fun getSecondInstalmentMinDate(): Date? {
        advancesJS.callApplicationMethod(
            "getSecondInstalmentMinDate"
        ).let { it ->
            it as? String
        }.let { it ->
            if (TextUtils.isEmpty(it)) {
                return null
            }
            try {
                return DateFormatHolder.engineDateFormat.parse(it)
            }catch (ex: ParseException){
                Logger.tag("TwoInstalmentsPM").error(ex, "Failed to parse min date. $it")
                return null
            }
        }
    }

    /**
     * Formats the engine's stored date rather than the pending picker value, so the two can differ
     * until a save and refresh.
     */
    fun getFormattedSecondInstalmentDate(): String? {
        this.getSecondInstalmentDate()?.let {
            return SimpleDateFormat(DISPLAY_FORMAT, Locale.ENGLISH).format(it)
        }
        return null
    }

    fun getQuestion(): String? {
        return getString(StringKeys.secondInstalmentDateQuestion)
    }

    /**
     * Same gate as getFirstInstalmentAmountError, but it does not touch isErrorVisible.
     */
    fun getSecondInstalmentDateError(): String? {
        var error:String? = null
        if(fetchErrors){
            advancesJS.callApplicationMethod(
                "getSecondInstalmentDateError"
            )?.let {
                error = it.toString()
            }
        }
        return error
    }

    /**
     * Returns the pending amount, which is either the engine-seeded value from reset or the last
     * differing edit.
     */
    fun getTempAnswer(): String? {
        return this.tempAnswer
    }
}
