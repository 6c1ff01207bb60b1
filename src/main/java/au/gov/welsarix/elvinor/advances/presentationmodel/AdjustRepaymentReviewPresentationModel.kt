/*
 * Review step for a repayment adjustment. At construction it reads the advance type, category,
 * outstanding amount, entered repayment amount and new start date from the script, then posts each
 * one once to LiveData. Row 1 is HTML with the advance type in bold followed by the category. Row
 * 2 is a localized prefix plus the outstanding amount, or null when that amount is empty.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import shared.app.core.res.ids.StringKeys
import app.mapping.HtmlFormatter

class AdjustRepaymentReviewPresentationModel(
        context: Context,
        advancesPresentationModel: AdvancesPresentationModel
) : CommonContextPM(context) {

    private val _liveAdvanceRow1 = MutableLiveData<Spanned?>()
    private val liveAdvanceRow1: LiveData<Spanned?> = _liveAdvanceRow1

    private val _liveAdvanceRow2 = MutableLiveData<CharSequence?>()
    private val liveAdvanceRow2: LiveData<CharSequence?> = _liveAdvanceRow2

    private val _liveNewNextRepaymentAmount = MutableLiveData<String?>()
    private val liveNewNextRepaymentAmount: LiveData<String?> = _liveNewNextRepaymentAmount

    private val _liveNewStartDate = MutableLiveData<String?>()

    private val liveNewStartDate: LiveData<String?> = _liveNewStartDate

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * above init, which calls getters that use advancesJS.
     */
    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull

    init {
        _liveAdvanceRow1.postValue(buildAdvanceRow1())
        _liveAdvanceRow2.postValue(buildAdvanceRow2())
        _liveNewNextRepaymentAmount.postValue(getRepaymentAmountAnswer())
        _liveNewStartDate.postValue(newRepaymentStartDate)
    }

    val selectedCategory: String
        get() {
            val selectedCategory = advancesJS.callAdjustRepaymentMethod("getSelectedCategory")
            return selectedCategory as? String ?: ""
        }

    fun buildAdvanceRow1(): Spanned? {
        val category = selectedCategory
        // Example: type "Loan" and category "Car" give "<strong>Loan</strong>  Car"; an empty
        // category leaves just the bold type and two trailing spaces.
        val line1Content = "<strong>" +
                getSelectedAdvanceType() +
                "</strong>  " + if (TextUtils.isEmpty(category)) "" else category
        return HtmlFormatter.fromHtml(line1Content)
    }

    fun buildAdvanceRow2(): CharSequence? {
        val outstandingAmount = getOutstandingAmount()
        // Returns null rather than a prefix followed by nothing.
        if (TextUtils.isEmpty(outstandingAmount)) return null
        // Example: with outstanding amount "$1,200.00", the row is the prefix string immediately
        // followed by "$1,200.00", with no separator added here.
        val outstandingAmountRow2: CharSequence = getString(StringKeys.outstandingAmountPrefix) + outstandingAmount
        return outstandingAmountRow2
    }

    fun getSelectedAdvanceType(): String {
        val selectedAdvanceType = advancesJS.callAdjustRepaymentMethod("getSelectedAdvanceType")
        return selectedAdvanceType as? String ?: ""
    }


    fun getLiveAdvanceRow1(): LiveData<Spanned?> {
        return liveAdvanceRow1
    }

    fun getLiveAdvanceRow2(): LiveData<CharSequence?> {
        return liveAdvanceRow2
    }

    fun getLiveNewNextRepaymentAmount(): LiveData<String?> {
        return liveNewNextRepaymentAmount
    }

    fun getLiveNewStartDate(): LiveData<String?> {
        return liveNewStartDate
    }

    /**
     * Each call queries the script afresh, but init posts the result only once, so the LiveData
     * keeps the value read at construction.
     */
    fun getRepaymentAmountAnswer(): String {
        val repaymentAnswer = advancesJS.callAdjustRepaymentMethod("getRepaymentAmountAnswer")
        return repaymentAnswer as? String ?: ""
    }

    val newRepaymentStartDate: String
        get() {
            val newRepaymentStartDate = advancesJS.callAdjustRepaymentMethod("getNewRepaymentStartDate")
            return newRepaymentStartDate as? String ?: ""
        }

    fun getOutstandingAmount(): String {
        val outstandingAmount = advancesJS.callAdjustRepaymentMethod("getOutstandingAmount")
        return outstandingAmount as? String ?: ""
    }
}
