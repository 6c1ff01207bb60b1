package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils

/**
 * A Presentation Model for the NDIS question screen
 */
class NDISPresentationModel (private val context: Context,
                             advancesPresentationModel: AdvancesPresentationModel) : CommonContextPM(context){

    /**
     * Drives the error animation. Only setWiggle changes it, and refreshLiveData re-posts it.
     */
    private var isWiggle: Boolean = false
    /**
     * Null means the question is unanswered, so neither button is highlighted and notifyAnswer
     * sends an empty string.
     */
    private var isInputFlag: Boolean? = null
    private val advancesJS: AdvancesJS

    private val _liveWiggle = MutableLiveData(false)
    var liveWiggle : LiveData<Boolean> = _liveWiggle
        private set

    private val _liveYesBackground = MutableLiveData(android.R.color.transparent)
    var liveYesBackground: LiveData<Int> = _liveYesBackground
        private set

    private val _liveYesTextColor = MutableLiveData(android.R.color.white)
    var liveYesTextColor : LiveData<Int> = _liveYesTextColor
        private set

    private val _liveNoBackground = MutableLiveData(android.R.color.transparent)
    var liveNoBackground: LiveData<Int> = _liveNoBackground
        private set

    private val _liveNoTextColor = MutableLiveData(android.R.color.white)
    var liveNoTextColor: LiveData<Int> = _liveNoTextColor
        private set


    init {
        advancesJS = advancesPresentationModel.advancesJsNotNull
        // Posts the initial state. isInputFlag is still null here, so both buttons start
        // transparent with white text.
        refreshLiveData()
    }

    /**
     * Get the NDIS answer from the advances application object
     */
    fun getNdisAnswer(): Boolean? {
        val ndisAnswer = getJsProperty("ndis")
        Logger.tag("NDISPM").debug("NDIS Answer $ndisAnswer")
        // A null or empty property gives null (unanswered). Any non-empty value other than exactly
        // "Yes" reads as No.
        return if (ndisAnswer != null && !TextUtils.isEmpty(ndisAnswer.toString())) {
            ndisAnswer.toString() == "Yes"
        } else {
            null
        }
    }

    /**
     * resolve a color resource for this context
     *
     * @param colorId the color resource
     * @return the calculated resource
     */
    private fun resolveColor(colorId:Int): Int {
        return ContextUtils.getColor(context, colorId)
    }

    /**
     * Clients notify that they have answered the question and pass the answer
     */
    fun notifyAnswer() {
        // Maps the three states to the strings sent to the script: "Yes", "No", or "" when
        // unanswered.
        val answer = when (isInputFlag) {
            null -> ""
            true -> "Yes"
            else -> "No"
        }
        advancesJS.callAdvancesMethodWithArgs(
                    "didAnswerNDISQuestion", arrayOf<Any>(answer))
    }

    /**
     * A helper so clients can obtain a property of the Advances object
     */
    fun getJsProperty(name: String): Any? {
        return advancesJS.getApplicationProperty(name)
    }

    /**
     * Clients notify that the user answered Yes
     */
    fun answerYes() = setInputFlag(true)

    /**
     * Clients notify that the user answered No
     */
    fun answerNo() = setInputFlag(false)

    /**
     * Refresh the error and set the wiggle flag when there is one
     */
    fun refreshError() {
        val errorNDIS = advancesJS.callApplicationMethod("getNDISError")
        // A null or empty error string clears the wiggle, and any non-empty error sets it.
        setWiggle(!TextUtils.isEmpty(errorNDIS?.toString()))
        refreshLiveData()
    }

    /**
     * Refresh the live data based on the current presentation model state
     */
    fun refreshLiveData() {
        // postValue may be called off the main thread. If several posts land before the main
        // thread runs, observers see only the last one.
        _liveWiggle.postValue(isWiggle)
        // Backgrounds carry color resource ids, while text colors carry colors already resolved
        // against the context, so observers must treat the two differently.
        _liveYesBackground.postValue(getYesBackgroundColor())
        _liveYesTextColor.postValue(getYesTextColor())
        _liveNoBackground.postValue(getNoBackgroundColor())
        _liveNoTextColor.postValue(getNoTextColor())
    }

    /**
     * Get the background color for the YES button
     */
    private fun getYesBackgroundColor() : Int =
            if (isInputFlag != null && isInputFlag!!) android.R.color.white else android.R.color.transparent

    /**
     * Get the text color for the YES button
     */
    private fun getYesTextColor(): Int = if (isInputFlag != null && isInputFlag!!) {
        resolveColor(android.R.color.black)
    } else {
        resolveColor(android.R.color.white)
    }

    /**
     * Get the background color for the NO button
     */
    fun getNoBackgroundColor(): Int =
            if (isInputFlag != null && !isInputFlag!!) android.R.color.white else android.R.color.transparent

    /**
     * Get the selected text color for the NO button
     */
    fun getNoTextColor(): Int = if (isInputFlag != null && !isInputFlag!!) {
        resolveColor(android.R.color.black)
    } else {
        resolveColor(android.R.color.white)
    }

    /**
     * Set the NDIS input flag; clients will observe the selection and add the selected
     * border etc
     */
    fun setInputFlag(value: Boolean?) {
        isInputFlag = value
        _liveYesBackground.postValue(getYesBackgroundColor())
        _liveYesTextColor.postValue(getYesTextColor())
        _liveNoBackground.postValue(getNoBackgroundColor())
        _liveNoTextColor.postValue(getNoTextColor())
    }

    /**
     * Set the wiggle flag; clients will observe this and know what animation to run
     */
    fun setWiggle(value: Boolean) {
        isWiggle = value
        _liveWiggle.postValue(value)
    }

    /**
     * Clear the wiggle flag and restore the input flag from the stored NDIS answer
     */
    fun reset() {
        setWiggle(false)
        // Restores the selection from the stored script answer, so a null or empty answer shows no
        // selection.
        setInputFlag(getNdisAnswer())
        refreshLiveData()
    }

}
