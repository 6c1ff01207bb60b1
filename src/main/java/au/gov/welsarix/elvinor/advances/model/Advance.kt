/*
 * Turns a Rhino Scriptable that describes one advance into a flat map of string fields plus a
 * transaction-history list, then exposes that data to views as LiveData. Construction first copies
 * the script object into the private properties map through convertScriptable. After that, the
 * scalar getters read the map through getProperty, so fields that are absent or not strings read
 * as null. The init block then derives display values from those getters (visibility flags, HTML
 * row labels, colours) and posts each into its LiveData. Every postValue call in this class is in
 * that block, so the LiveData reflect the script object only as it was at construction.
 */
package au.gov.welsarix.elvinor.advances.model

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.utils.RhinoUtils

import support.app.base.common.resources.Colors
import support.app.base.common.resources.StringKeys
import shared.app.core.common.utils.view.VisibilityHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.HtmlFormatter

import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.Scriptable

/**
 * The map is read only while the constructor runs. Later changes to the script object are not
 * picked up.
 */
open class Advance(context: Context, private val map: Scriptable) : CommonContextPM(context) {



    // region advanceType
    private val _liveAdvanceType  = MutableLiveData<String>()
    val liveAdvanceType: LiveData<String>
        get() = _liveAdvanceType

    val type: String?
        get() = getProperty("type")
    // endregion

    // region advanceCategory
    private val _liveAdvanceCategory   = MutableLiveData<String>()
    val liveAdvanceCategory  : LiveData<String>
        get() = _liveAdvanceCategory

    val category : String?
        get() = getProperty("category")
    val hasCategory : Boolean
        get () = ! TextUtils.isEmpty(category)

    /**
     * Each visibility LiveData starts as GONE and keeps that value until the value posted by init
     * is delivered on the main thread.
     */
    private val _liveAdvanceCategoryPresent = MutableLiveData<Int>(View.GONE)
    val liveAdvanceCategoryPresent: LiveData<Int>
        get() = _liveAdvanceCategoryPresent
    // endregion

    // region outstandingBalance
    private val _liveOutstandingBalancePresent = MutableLiveData<Int>(View.GONE)
    val liveOutstandingBalancePresent: LiveData<Int>
        get() = _liveOutstandingBalancePresent
    /**
     * In this class the two operands always agree, so the result is simply "balance is non-empty".
     * A subclass that overrides hasOutstandingBalance can force it to false.
     */
    val isOutstandingBalancePresent: Boolean
        get()  = hasOutstandingBalance && !isOutstandingBalanceEmpty

    private val _liveOutstandingBalance = MutableLiveData<String>()
    val liveOutstandingBalance : LiveData<String>
        get() = _liveOutstandingBalance
    val outstandingBalance : String?
        get() = getProperty("outstandingBalance")
    /**
     * Open, so subclasses may override it. The base version is true for any non-empty balance
     * string.
     */
    open val hasOutstandingBalance : Boolean
        get () = ! TextUtils.isEmpty(outstandingBalance)
    val isOutstandingBalanceEmpty : Boolean
        get () = TextUtils.isEmpty(outstandingBalance)
    // endregion

    // region advanceStatus
    private val _liveAdvanceStatus = MutableLiveData<String>()
    val liveAdvanceStatus : LiveData<String>
        get() = _liveAdvanceStatus

    val status : String?
        get() = getProperty("status")
    // endregion

    // region past
    private val _livePast = MutableLiveData<Int>(View.GONE)
    /**
     * Visible exactly when there is no outstanding balance (see init), which is the inverse of
     * liveOutstandingBalancePresent in the base class.
     */
    val livePast: LiveData<Int>
        get() = _livePast
    // endregion

    // region startDate
    private val _liveStartDatePresent = MutableLiveData<Int>(View.GONE)
    val liveStartDatePresent: LiveData<Int>
        get() = _liveStartDatePresent
    private val _liveStartDateDay = MutableLiveData<String>()
    val liveStartDateDay : LiveData<String>
        get() = _liveStartDateDay
    val startDay : String?
        get() = getProperty("startDay")
    val hasStartDay : Boolean
        get() = !TextUtils.isEmpty(startDay)
    private val _liveStartDateMonth = MutableLiveData<String>()
    val liveStartDateMonth : LiveData<String>
        get() = _liveStartDateMonth
    val startMonth : String?
            get() = getProperty("startMonth")
    private val _liveStartDateYear= MutableLiveData<String>()
    val liveStartDateYear : LiveData<String>
        get() = _liveStartDateYear
    val startYear : String?
            get() = getProperty("startYear")
    // endregion

    // region advanceAmount
    private val _liveAdvanceAmountVisible = MutableLiveData<Int>(View.GONE)
    val liveAdvanceAmountVisible: LiveData<Int>
        get() = _liveAdvanceAmountVisible

    val advanceAmount : String?
        get() = getProperty("advanceAmount")

    val hasAdvanceAmount : Boolean
        get () = ! TextUtils.isEmpty(advanceAmount)
    // endregion

    // region firstInstalment
    private val _liveFirstInstalmentAmountVisible = MutableLiveData<Int>(View.GONE)
    val liveFirstInstalmentAmountVisible: LiveData<Int>
        get() = _liveFirstInstalmentAmountVisible

    val firstInstalmentAmount : String?
            get() = getProperty("firstInstalmentAmount")
    val hasFirstInstalmentAmount : Boolean
        get () = ! TextUtils.isEmpty(firstInstalmentAmount)
    // endregion

    // region secondInstalment
    private val _liveSecondInstalmentAmountVisible = MutableLiveData<Int>(View.GONE)
    val liveSecondInstalmentAmountVisible: LiveData<Int>
        get() = _liveSecondInstalmentAmountVisible

    val secondInstalmentAmount : String?
            get() = getProperty("secondInstalmentAmount")
     val hasSecondInstalmentAmount : Boolean
        get () = ! TextUtils.isEmpty(secondInstalmentAmount)
    // endregion

    // region secondInstalmentDate
    private val _liveSecondInstalmentDateLabel = MutableLiveData<Spanned>()
    val liveSecondInstalmentDateLabel : LiveData<Spanned>
        get() = _liveSecondInstalmentDateLabel

    /**
     * A value v becomes "on <strong>v</strong>". A missing field gives an empty Spanned rather
     * than null, so the LiveData always receives a label.
     */
    val secondInstalmentDateLabel : Spanned
        get() = getProperty("secondInstalmentDate")?.let { HtmlFormatter.fromHtml("on <strong>$it</strong>") }
            ?: HtmlFormatter.fromHtml("")
    // endregion

    // region fortnightlyRepayment
    private val _liveFortnightlyRepaymentPresent = MutableLiveData<Int>(View.GONE)
    val liveFortnightlyRepaymentPresent: LiveData<Int>
        get() = _liveFortnightlyRepaymentPresent

    private val _liveFortnightlyRepaymentAmount = MutableLiveData<String>()
    val liveFortnightlyRepaymentAmount : LiveData<String>
        get() = _liveFortnightlyRepaymentAmount

    val fortnightlyRepaymentAmount : String?
            get() = getProperty("fortnightlyRepaymentAmount")

    val hasFortnightlyRepaymentAmount : Boolean
        get () = !TextUtils.isEmpty(fortnightlyRepaymentAmount)
    // endregion

    // region finalRepayDate
    private val _liveFinalRepayDatePresent = MutableLiveData<Int>(View.GONE)
    val liveFinalRepayDatePresent: LiveData<Int>
        get() = _liveFinalRepayDatePresent

    private val _liveFinalRepayDateDay = MutableLiveData<String>()
    val liveFinalRepayDateDay : LiveData<String>
        get() = _liveFinalRepayDateDay

    private val _liveFinalRepayDateMonth = MutableLiveData<String>()
    val liveFinalRepayDateMonth : LiveData<String>
        get() = _liveFinalRepayDateMonth

    private val _liveFinalRepayDateYear= MutableLiveData<String>()
    val liveFinalRepayDateYear : LiveData<String>
        get() = _liveFinalRepayDateYear
    // endregion

    private val _liveAdvanceAmount = MutableLiveData<String>()
    val liveAdvanceAmount : LiveData<String>
        get() = _liveAdvanceAmount

    private val _liveFirstInstalmentAmount = MutableLiveData<String>()
    val liveFirstInstalmentAmount : LiveData<String>
        get() = _liveFirstInstalmentAmount

    private val _liveSecondInstalmentAmount = MutableLiveData<String>()
    val liveSecondInstalmentAmount : LiveData<String>
        get() = _liveSecondInstalmentAmount

    val endDay : String?
        get() = getProperty("endDay")

    val endMonth : String?
            get() = getProperty("endMonth")

    val endYear : String?
        get() = getProperty("endYear")

    val hasEndDay : Boolean
        get() = !TextUtils.isEmpty(endDay)


    private val _liveAdvanceRow1 = MutableLiveData<Spanned>()
    val liveAdvanceRow1 : LiveData<Spanned>
        get() = _liveAdvanceRow1

    /**
     * For type "A" and category "B" this yields "<strong>A</strong>  B". With no category the two
     * spaces are still appended. A null type is interpolated as the text null.
     */
    fun buildRow1Label(): Spanned {
        var typeStr = type
        val category = category
        typeStr = "<strong>$typeStr</strong>" + "  " + if (TextUtils.isEmpty(category)) "" else category
        return HtmlFormatter.fromHtml(typeStr)
    }


    private val _liveAdvanceRow2 = MutableLiveData<CharSequence>()
    val liveAdvanceRow2 : LiveData<CharSequence>
        get() = _liveAdvanceRow2

    /**
     * Returns null when the balance is null or empty. Otherwise it returns the localised
     * OUTSTANDING_BALANCE text followed directly by the balance, with no separator added here.
     */
    fun buildRow2(): CharSequence? {

        val ob = outstandingBalance
        return if (TextUtils.isEmpty(ob)) {
            null
        } else getString(StringKeys.OUTSTANDING_BALANCE).let {s ->
            s + ob
        }
    }

    /**
     * This is decided only by the rejected flag; every other state gets the default colour.
     */
    val backgroundColor : Int
        get() {
            return if (isRejected) Colors.REJECTED_BACKGROUND else Colors.DEFAULT_BACKGROUND
        }

    /**
     * The starting value is the default colour, so a row that is not rejected looks the same
     * before and after init's post is delivered.
     */
    private val _liveBackgroundColor = MutableLiveData<Int>(Colors.DEFAULT_BACKGROUND)
    val liveBackgroundColor : LiveData<Int>
        get() = _liveBackgroundColor

    val hasTransactionHistory: Boolean
        get() {
            return !isTransactionHistoryEmpty
        }

    val isTransactionHistoryEmpty: Boolean
        get() {
            val transactionHistory = transactionHistory
            return transactionHistory == null || transactionHistory.isEmpty()
        }

    /**
     * This is the only value in properties that is not a String. It is stored only when the script
     * supplied an array.
     */
    val transactionHistory: List<History>?
        get() = properties["transactionHistory"] as? List<History>

    /**
     * This must be declared above the init block. Initializers run in source order, and
     * convertScriptable writes into this map, so moving the map below init would leave it null
     * during construction.
     */
    private val properties = HashMap<String, Any>()

    //region AdvanceStatus
    private val _liveStatusTextColor = MutableLiveData<Int>(Color.parseColor("#ff99cc00"))
    val liveStatusTextColor : LiveData<Int>
        get() = _liveStatusTextColor
    /**
     * Returns the status text colour: red when the advance was rejected, green otherwise.
     */
    val statusColor : Int
        get() {

            return Color.parseColor(if (isRejected) "#ffff4444" else "#ff99cc00")
        }
    /**
     * Only the string "true", in any letter case, counts as rejected. A missing field gives false.
     */
    val isRejected: Boolean
        get() = java.lang.Boolean.parseBoolean(getProperty("rejected"))
    // endregion
    fun getProperty(property: String): String? {
        // Because it casts with as?, the history list and any missing key both yield null instead
        // of throwing.
        return properties[property] as? String
    }

    /**
     * Copies every string-keyed field of the script object into properties. The transactionHistory
     * key is handled specially, and every other key is converted to a string. Calling it again
     * overwrites entries but never removes any.
     */
    fun convertScriptable() {
        Logger.tag(TAG).log("convertScriptableToHashMap")
        for (pro in map.ids) {
            // Ids that are not Strings, such as numeric indices, are skipped.
            if (pro is String) {
                if ("transactionHistory" == pro) {
                    var transactionHistory = map[pro, map]
                    // If the history is not a NativeArray, nothing is stored, so
                    // hasTransactionHistory stays false. Elements that are not Scriptable are
                    // dropped, so the list may be shorter than the array.
                    if (transactionHistory is NativeArray) {
                        val transactionList = ArrayList<History>()
                        for (obj in transactionHistory) {
                            if (obj is Scriptable) {
                                transactionList.add((History(obj)))
                            }
                        }
                        properties.put(pro, transactionList)
                    }

                } else {
                    val value = RhinoUtils.getStringFromJS(map, pro)
                    // Every field name is written to the log.
                    Logger.tag(TAG).log(pro)

                    // Keys whose converted value is null are left out, so getProperty reports them
                    // the same way as absent keys.
                    if (value != null) {
                        properties.put((pro), value)
                    }
                }
            }
        }
    }


    /**
     * A null value gives false, as does any string other than "true" in any case, such as "yes" or
     * "1".
     */
    fun toBoolean(value: String?): Boolean {
        return if (value == null) false else java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Each button flag reads a differently named script field through toBoolean, so a flag that is
     * missing hides the button.
     */
    val isManageButtonVisible: Boolean
        get() = toBoolean(getProperty("manageButtonVisible"))

    val isRemoveButtonVisible: Boolean
        get() = toBoolean(getProperty("removeButtonVisible"))

    val isEditInstalmentsButtonVisible: Boolean
        get() = toBoolean(getProperty("canAdjustRepayments"))

    val isMakeAPaymentVisible: Boolean
        get() = toBoolean(getProperty("canMakePayment"))

    /**
     * The conversion has to come first, since every getter below reads the map it fills. postValue
     * only schedules delivery on the main thread, so right after construction each LiveData may
     * still hold its starting value.
     */
    init {
        convertScriptable()

        _liveAdvanceType.postValue(type)
        _liveAdvanceCategory.postValue(category)
        _liveAdvanceCategoryPresent.postValue(VisibilityHelper.toVisibility(hasCategory))
        _liveOutstandingBalancePresent.postValue(VisibilityHelper.toVisibility(isOutstandingBalancePresent))
        _liveOutstandingBalance.postValue(outstandingBalance)
        _liveAdvanceStatus.postValue(status)
        // This is driven by an empty balance, so "past" and outstanding-balance visibility are
        // opposites.
        _livePast.postValue(VisibilityHelper.toVisibility(isOutstandingBalanceEmpty))
        _liveStartDatePresent.postValue(VisibilityHelper.toVisibility(hasStartDay))
        _liveStartDateDay.postValue(startDay)
        _liveStartDateMonth.postValue(startMonth)
        _liveStartDateYear.postValue(startYear)
        _liveAdvanceAmountVisible.postValue(VisibilityHelper.toVisibility(hasAdvanceAmount))
        _liveFirstInstalmentAmountVisible.postValue(VisibilityHelper.toVisibility(hasFirstInstalmentAmount))
        _liveSecondInstalmentAmountVisible.postValue(VisibilityHelper.toVisibility(hasSecondInstalmentAmount))
        _liveFortnightlyRepaymentPresent.postValue(VisibilityHelper.toVisibility(hasFortnightlyRepaymentAmount))
        _liveFortnightlyRepaymentAmount.postValue(fortnightlyRepaymentAmount)
        _liveFinalRepayDatePresent.postValue(VisibilityHelper.toVisibility(hasEndDay))
        _liveFinalRepayDateDay.postValue(endDay)
        _liveFinalRepayDateMonth.postValue(endMonth)
        _liveFinalRepayDateYear.postValue(endYear)
        _liveAdvanceAmount.postValue(advanceAmount)
        _liveFirstInstalmentAmount.postValue(firstInstalmentAmount)
        _liveSecondInstalmentAmount.postValue(secondInstalmentAmount)
        _liveSecondInstalmentDateLabel.postValue(secondInstalmentDateLabel)
        _liveAdvanceRow1.postValue(buildRow1Label())
        // This may post null when there is no outstanding balance, so observers must accept a null
        // CharSequence.
        _liveAdvanceRow2.postValue(buildRow2())
        _liveBackgroundColor.postValue(backgroundColor)
        _liveStatusTextColor.postValue(statusColor)
    }

    companion object {
        /**
         * This is the tag used by the log calls in convertScriptable.
         */
        private const val TAG = "Advance"
    }

}
