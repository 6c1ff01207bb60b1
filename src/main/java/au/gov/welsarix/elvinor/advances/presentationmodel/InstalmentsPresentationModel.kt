/*
 * Drives the instalments part of an advances screen by asking the advances JS bridge for labels
 * and flags and turning the answers into styled text for the view. Two styled lines are built at
 * construction and pushed through LiveData, and postInstalmentInfo can rebuild them later. A
 * change set list passed in by a caller is relayed through its own LiveData. When the bridge
 * returns nothing usable, the flag readers fall back to false and the label readers to an empty
 * string. A selection reaches the bridge only while the instalments question is shown.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet

import shared.app.core.common.res.StringKeys
import shared.app.core.common.res.TextStyles

class InstalmentsPresentationModel(
    private val context: Context,
    advancesPresentationModel: AdvancesPresentationModel
) : CommonContextPM(context) {

    private val _liveAnimateParent = MutableLiveData(false)
    val liveAnimateParent: LiveData<Boolean> get() = _liveAnimateParent

    private val _liveChangeSet = MutableLiveData<List<ChangeSet>>()
    val liveChangeSet: LiveData<List<ChangeSet>> get() = _liveChangeSet

    private val _liveFirstInstalmentInfo = MutableLiveData<CharSequence>()
    val liveFirstInstalmentInfo: LiveData<CharSequence> get() = _liveFirstInstalmentInfo

    private val _liveSecondInstalmentInfo = MutableLiveData<CharSequence>()
    val liveSecondInstalmentInfo: LiveData<CharSequence> get() = _liveSecondInstalmentInfo


    /**
     * Taken from the parent model at construction. It is declared above the init block, so it is
     * already set when init first builds the instalment text.
     */
    private val advancesJS = advancesPresentationModel.advancesJsNotNull

    /**
     * Assigned only in the init block, so its declaration must stay above init. Callers reach it
     * through twoInstalments().
     */
    private val twoInstalmentsPresentationModel: TwoInstalmentsPresentationModel
    /**
     * A null result from the bridge becomes an empty string, so the text builders never receive
     * null.
     */
    fun firstInstalmentAmountLabel(): String {
        return advancesJS.callApplicationMethod("getFirstInstalmentAmountLabel")?.toString() ?: ""
    }

    /**
     * Builds one line as title, three spaces, amount, one space, suffix, giving each piece its own
     * text appearance across its whole length. TextUtils.concat keeps those spans in the result.
     * With an amount label "A" the text reads "<title>   A <suffix>".
     */
    private fun buildFirstInstalmentInfo(): CharSequence {
        val firstInstalmentInfo = getString(StringKeys.firstInstalmentTitle)
        val firstInstalmentInfoSpan = SpannableString(firstInstalmentInfo)
        firstInstalmentInfoSpan.setSpan(
            TextAppearanceSpan(context, TextStyles.instalmentTitle),
            0,
            firstInstalmentInfoSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val firstInstalmentInfoAmountSpan =
            SpannableString(firstInstalmentAmountLabel())
        firstInstalmentInfoAmountSpan.setSpan(
            TextAppearanceSpan(context, TextStyles.instalmentValue),
            0,
            firstInstalmentInfoAmountSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val firstInstalmentInfoPrimarySpan =
            SpannableString(getString(StringKeys.firstInstalmentSuffix))
        firstInstalmentInfoPrimarySpan.setSpan(
            TextAppearanceSpan(context, TextStyles.instalmentText),
            0,
            firstInstalmentInfoPrimarySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return TextUtils.concat(
            firstInstalmentInfoSpan, "   "
            , firstInstalmentInfoAmountSpan, " ", firstInstalmentInfoPrimarySpan
        )
    }

    fun secondInstalmentAmountLabel(): String {
        return advancesJS.callApplicationMethod("getSecondInstalmentAmountLabel")?.toString()
            ?: ""
    }

    fun secondInstalmentDateLabel(): String {
        return advancesJS.callApplicationMethod("getSecondInstalmentDateLabel")?.toString() ?: ""
    }

    /**
     * Follows the same pattern as the first line but joins four pieces: title, two spaces, amount,
     * space, date prefix, space, date. The amount and the date share the value style, so both
     * stand apart from the text around them.
     */
    private fun buildSecondInstalmentInfo(): CharSequence {
        val secondInstalmentInfo = getString(StringKeys.secondInstalmentTitle)
        val secondInstalmentInfoSpan = SpannableString(secondInstalmentInfo)
        secondInstalmentInfoSpan.setSpan(
            TextAppearanceSpan(context, TextStyles.instalmentTitle),
            0,
            secondInstalmentInfoSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val secondInstalmentInfoAmountSpan =
            SpannableString(secondInstalmentAmountLabel())
        secondInstalmentInfoAmountSpan.setSpan(
            TextAppearanceSpan(context, TextStyles.instalmentValue),
            0,
            secondInstalmentInfoAmountSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val secondInstalmentInfoPrimarySpan =
            SpannableString(getString(StringKeys.secondInstalmentDatePrefix))
        secondInstalmentInfoPrimarySpan.setSpan(
            TextAppearanceSpan(context, TextStyles.instalmentText),
            0,
            secondInstalmentInfoPrimarySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val secondInstalmentInfoSecondarySpan =
            SpannableString(secondInstalmentDateLabel())
        secondInstalmentInfoSecondarySpan.setSpan(
            TextAppearanceSpan(context, TextStyles.instalmentValue),
            0,
            secondInstalmentInfoSecondarySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return TextUtils.concat(
            secondInstalmentInfoSpan
            ,
            "  "
            , secondInstalmentInfoAmountSpan
            ,
            " "
            , secondInstalmentInfoPrimarySpan
            ,
            " "
            , secondInstalmentInfoSecondarySpan
        )
    }

    /**
     * True when either the question flag or the answer flag is set. Each call asks the bridge
     * again rather than using a stored value.
     */
    fun isAnyInstalmentsShown(): Boolean {
        return isShowInstalmentsQuestion() || isShowInstalmentsAnswer()
    }

    fun isShowInstalmentsAnswer(): Boolean {
        // Because of as?, a null or non-Boolean result is read as false instead of throwing.
        return advancesJS.callApplicationMethod("getShowInstalmentsAnswer") as? Boolean ?: false
    }

    fun isShowInstalmentsQuestion(): Boolean {
        return advancesJS.callApplicationMethod("getShowInstalmentsQuestion") as? Boolean ?: false
    }

    fun isTwoInstalments(): Boolean {
        return advancesJS.callApplicationMethod("getTwoInstalments") as? Boolean ?: false
    }

    fun twoInstalments(): TwoInstalmentsPresentationModel {
        return twoInstalmentsPresentationModel
    }

    fun selectOneInstalment() {
        if (isShowInstalmentsQuestion()) {
            advancesJS.callAdvancesMethod("didSelectOneInstalment")
        }
    }

    /**
     * The details model is reset before the bridge hears of the choice. As with
     * selectOneInstalment, nothing happens unless the question is currently shown.
     */
    fun selectInputInstalmentDetails() {
        if (isShowInstalmentsQuestion()) {
            twoInstalmentsPresentationModel.reset()

            advancesJS.callAdvancesMethod("didSelectInputInstalmentDetails")
        }
    }

    /**
     * postValue hands the values to the main thread, so this can be called from any thread. If it
     * runs twice before the main thread catches up, observers see only the latest text.
     */
    fun postInstalmentInfo() {
        _liveFirstInstalmentInfo.postValue(buildFirstInstalmentInfo())
        _liveSecondInstalmentInfo.postValue(buildSecondInstalmentInfo())
    }

    fun postChangeSet(list: List<ChangeSet>) {
        _liveChangeSet.postValue(list)
    }

    /**
     * Placed last so that advancesJS and the LiveData fields above are initialised before
     * postInstalmentInfo reads and posts through them.
     */
    init {
        twoInstalmentsPresentationModel = TwoInstalmentsPresentationModel(context, advancesPresentationModel)
        postInstalmentInfo()
    }


}
