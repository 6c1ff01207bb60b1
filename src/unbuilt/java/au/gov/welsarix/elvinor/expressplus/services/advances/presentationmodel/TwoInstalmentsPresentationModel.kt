/*
 * Presentation model for entering a two-instalment advance: a first instalment amount and a second
 * instalment date. The second date, its min and max bounds, its label and the error texts come
 * from string calls into the AdvancesJS script object, are parsed with the standard date format
 * and are pushed into LiveData with postValue. The commit listener keeps the typed amount and the
 * date listener keeps the picked date, and submitInstalmentDetails sends both back to the script.
 * Errors are fetched only after validateFirstAmount sets the touched flag, and reset clears that
 * flag and reloads everything from the script.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.attributes.datequestion.OnDateChangedListener
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.common.views.DateQuestion
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel
import au.gov.welsarix.elvinor.expressplus.services.advances.rhino.AdvancesJS
import au.gov.welsarix.centrelinkexpressplus.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class TwoInstalmentsPresentationModel(
    context: Context,
    private val advancesModel: AdvancesPresentationModel
) :
    CommonContextPM(context) {

    /**
     * Read once at construction, so this model keeps the script object that advancesModel held at
     * that moment.
     */
    val advancesJs: AdvancesJS = advancesModel.advancesJsNotNull

    /**
     * Last committed amount text. Reset sets it to the script's label text.
     */
    private var firstAmount: String? = null
    /**
     * Text sent as the date on submit: standard-format text from the date listener, or
     * display-pattern text after reset.
     */
    private var formattedDate: String? = null
    private var pickedDate: Date? = null

    private var firstAmountTouched = false
    /**
     * Set only as a side effect of getFirstAmountError. It is true when the script returns a
     * non-empty amount error.
     */
    var firstAmountInvalid = false

    /**
     * Display pattern: two-digit day, abbreviated month, four-digit year. dateFormatData repeats
     * the same literal, so both must change together.
     */
    val dateFormat = "dd MMM yyyy"
    private val dateFormatData = MutableLiveData<String>("dd MMM yyyy")
    val dateFormatLive: LiveData<String> = dateFormatData

    val backgroundResIdData = MutableLiveData<Int>(R.drawable.background_color_black_27)
    val backgroundResId: LiveData<Int> = backgroundResIdData

    private val secondDateData = MutableLiveData<Date>()
    val secondDate: LiveData<Date> = secondDateData

    private val secondDateErrorData = MutableLiveData<String>()
    val secondDateError: LiveData<String> = secondDateErrorData

    private val secondMaxDateData = MutableLiveData<Date>()
    val secondMaxDate: LiveData<Date> = secondMaxDateData

    private val secondMinDateData = MutableLiveData<Date>()
    val secondMinDate: LiveData<Date> = secondMinDateData

    private val secondDateLabelData = MutableLiveData<String>()
    val secondDateLabel: LiveData<String> = secondDateLabelData

    private val secondDateVisibleData = MutableLiveData<Boolean>(false)
    val secondDateVisible: LiveData<Boolean> = secondDateVisibleData

    private val secondDateTextData = MutableLiveData<String>()
    val secondDateText: LiveData<String> = secondDateTextData

    var amountViewModel = AdvEditTextViewModel(
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        "dollarsAndCents",
        10,
        getString(R.string.FirstInstalmentAmount)
    )

    /**
     * A null date clears pickedDate but leaves formattedDate as it was, so submit still sends the
     * earlier text.
     */
    val dateChangedListener = OnDateChangedListener { // trigger On DateChange
        pickedDate = it
        if (it != null) {
            formattedDate = DateFormats.standardDateFormat.format(it)
        }
    }

    val datePickerClickListener = DateQuestion.OnDatePickerClickListener {
        advancesModel.refreshCurrentChangeSet()
    }


    /**
     * Declared after every property initializer, so amountViewModel and all LiveData already exist
     * when refreshLiveData runs.
     */
    init {
        refreshLiveData()
    }

    /**
     * Returns null when the script result is null, not a String, empty or unparsable. A parse
     * failure is logged with the raw text.
     */
    private fun parseSecondDate(): Date? {
        val secondDate = advancesJs.callApplication("getSecondInstalmentDate") as? String

        if (secondDate == null || secondDate.isEmpty()) {
            return null
        }

        return try {
            DateFormats.standardDateFormat.parse(secondDate)
        } catch (ex: ParseException) {
            DhsLogger.tag("TwoInstalmentsPM").error(ex, "Failed to parse date. $secondDate")
            null
        }
    }

    /**
     * Same null rules as parseSecondDate, applied to the upper bound for the second date picker.
     */
    private fun parseSecondMaxDate(): Date? {
        val maxDate = advancesJs.callApplication("getSecondInstalmentMaxDate") as? String

        if (maxDate == null || maxDate.isEmpty()) {
            return null
        }

        return try {
            DateFormats.standardDateFormat.parse(maxDate)
        } catch (ex: ParseException) {
            DhsLogger.tag("TwoInstalmentsPM").error(ex, "Failed to parse max date. $maxDate")
            null
        }
    }

    /**
     * Same null rules as parseSecondDate, applied to the lower bound for the second date picker.
     */
    private fun parseSecondMinDate(): Date? {
        val minDate = advancesJs.callApplication("getSecondInstalmentMinDate") as? String

        if (minDate == null || minDate.isEmpty()) {
            return null
        }

        return try {
            DateFormats.standardDateFormat.parse(minDate)
        } catch (ex: ParseException) {
            DhsLogger.tag("TwoInstalmentsPM").error(ex, "Failed to parse min date. $minDate")
            null
        }
    }



    private fun getFirstAmountLabel(): String {
        // A null or non-String script result gives an empty string.
        return advancesJs.callApplication("getFirstInstalmentAmountLabel") as? String ?: ""
    }

    private fun getSecondDateLabelText(): String {
        return getString(R.string.SecondInstalmentDate)
    }

    /**
     * Before the first validation this returns null without asking the script, and
     * firstAmountInvalid keeps its value.
     */
    private fun getFirstAmountError(): String? {
        val errorText = if (firstAmountTouched) {
            val error = advancesJs.callApplication("getFirstInstalmentAmountError")?.toString()
            firstAmountInvalid = !TextUtils.isEmpty(error)
            error
        } else {
            null
        }

        return errorText
    }

    /**
     * Uses Locale.ENGLISH so the month abbreviation does not depend on the device locale.
     */
    private fun formatSecondDate(): String? {
        val date = parseSecondDate() ?: return null
        return SimpleDateFormat(dateFormat, Locale.ENGLISH).format(date)
    }

    /**
     * Like the amount error, this stays null until the touched flag is set.
     */
    private fun computeSecondDateError(): String? {
        return if (firstAmountTouched) {
            advancesJs.callApplication("getSecondInstalmentDateError")?.toString()
        } else {
            null
        }
    }

    fun refreshAdvances() {
        advancesModel.refreshCurrentChangeSet()
    }

    /**
     * Setting the flag first makes both error getters below query the script instead of returning
     * null.
     */
    fun validateFirstAmount() {
        firstAmountTouched = true
        amountViewModel.setError(getFirstAmountError())
        // postValue delivers on the main thread later. If several values are posted before
        // delivery, only the last is seen.
        secondDateErrorData.postValue(computeSecondDateError())
    }


    fun createAmountCommitListener(): EditTextBinder.EditTextOptions {
        return object : EditTextBinder.EditTextOptions {
            override fun onCommit(value: String?) {
                // Null and unchanged values return early, so a repeated commit does not clear an
                // error that is showing.
                if (value == null || value == firstAmount) {
                    return
                }

                DhsLogger.tag("TwoInstalmentsPM").debug("call onCommit with value:$value")

                firstAmount = value
                // A new value hides the old error until the next validateFirstAmount.
                amountViewModel.setError(null)
            }
        }
    }

    private fun refreshLiveData() {
        secondDateData.postValue(parseSecondDate())
        secondDateErrorData.postValue(computeSecondDateError())
        secondMaxDateData.postValue(parseSecondMaxDate())
        secondMinDateData.postValue(parseSecondMinDate())
        secondDateLabelData.postValue(getSecondDateLabelText())
        secondDateTextData.postValue(formatSecondDate())
        // A null amount is shown as empty text.
        amountViewModel.setText(firstAmount ?: "")
    }

    fun submitInstalmentDetails() {
        // Both null and the exact text "$0.00" are sent as an empty amount, and a null date is
        // sent as an empty string.
        val amountToSend = if ("$0.00".equals(firstAmount) || firstAmount == null) "" else firstAmount
        advancesJs.callAdvancesWithArgs("didInputInstalmentDetails", amountToSend, formattedDate ?: "")
    }

    fun reset() {
        // reset touch event state
        firstAmountTouched = false

        // reset invalid amount flag
        firstAmountInvalid = false

        // reset text
        firstAmount = getFirstAmountLabel()
        // This uses the display pattern, so until a date is picked, submit sends text like the
        // shown date rather than standardDateFormat text.
        formattedDate = formatSecondDate()

        // refresh liveData
        refreshLiveData()
    }

    companion object
}
