/*
 * Drives two Yes/No questions: whether activities will continue and whether the person will leave
 * Australia. Each answer is kept as a nullable flag, and the model publishes button colours,
 * question text, question visibility and wiggle flags through LiveData. The answer methods set the
 * local flag and then report the same choice to the AdvancesJS script, while reset reads the
 * stored answers back from script properties. validate asks the script for error messages, turns
 * them into wiggle flags and then runs refreshLiveData. Every LiveData update uses postValue, so
 * observers receive values on the main thread after the call returns.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet

import app.shared.core.common.R
import shared.app.core.common.utils.view.VisibilityHelper
import app.shared.core.ui.utils.ContextUtils

import java.util.ArrayList

import org.mozilla.javascript.NativeArray

/**
 * Presentation model for the future activities questions.
 */
class FutureActivityPresentationModel(context: Context, advancesPresentationModel: AdvancesPresentationModel) :
    CommonContextPM(context) {

    private val context: Context = context

    /**
     * Holds three states: true is Yes, false is No and null is no answer, which leaves both
     * buttons unselected.
     */
    private var inputFlag: Boolean? = null
    private var leaveAustraliaInputFlag: Boolean? = null
    private var isWiggle: Boolean = false
    private var isShowWillLeaveAustraliaQuestion: Boolean = false
    private var isWillLeaveAustraliaWiggle: Boolean = false

    private val _liveWiggle = MutableLiveData<Boolean>(false)
    val liveWiggle: LiveData<Boolean>
        get() = _liveWiggle

    private val _liveActivitiesContinuationQuestion = MutableLiveData<String>()
    val liveActivitiesContinuationQuestion: LiveData<String>
        get() = _liveActivitiesContinuationQuestion

    private val _liveYesBackground = MutableLiveData<Int>(android.R.color.transparent)
    val liveYesBackground: LiveData<Int>
        get() = _liveYesBackground

    private val _liveYesTextColor = MutableLiveData<Int>(android.R.color.white)
    val liveYesTextColor: LiveData<Int>
        get() = _liveYesTextColor

    private val _liveNoBackground = MutableLiveData<Int>(android.R.color.transparent)
    val liveNoBackground: LiveData<Int>
        get() = _liveNoBackground

    private val _liveNoTextColor = MutableLiveData<Int>(android.R.color.white)
    val liveNoTextColor: LiveData<Int>
        get() = _liveNoTextColor

    private val _liveShowWillLeaveAustraliaQuestion = MutableLiveData<Int>(View.GONE)
    val liveShowWillLeaveAustraliaQuestion: LiveData<Int>
        get() = _liveShowWillLeaveAustraliaQuestion

    private val _liveWillLeaveAustraliaWiggle = MutableLiveData<Boolean>(false)
    val liveWillLeaveAustraliaWiggle: LiveData<Boolean>
        get() = _liveWillLeaveAustraliaWiggle

    private val _liveLeaveAustraliaYesBackground = MutableLiveData<Int>(android.R.color.transparent)
    val liveLeaveAustraliaYesBackground: LiveData<Int>
        get() = _liveLeaveAustraliaYesBackground

    private val _liveLeaveAustraliaYesTextColor = MutableLiveData<Int>(android.R.color.white)
    val liveLeaveAustraliaYesTextColor: LiveData<Int>
        get() = _liveLeaveAustraliaYesTextColor

    private val _liveLeaveAustraliaNoBackground = MutableLiveData<Int>(android.R.color.transparent)
    val liveLeaveAustraliaNoBackground: LiveData<Int>
        get() = _liveLeaveAustraliaNoBackground

    private val _liveLeaveAustraliaNoTextColor = MutableLiveData<Int>(android.R.color.white)
    val liveLeaveAustraliaNoTextColor: LiveData<Int>
        get() = _liveLeaveAustraliaNoTextColor

    private val _liveChangeSet = MutableLiveData<List<ChangeSet>>()
    val liveChangeSet: LiveData<List<ChangeSet>>
        get() = _liveChangeSet

    /**
     * Taken from the parent model once, at construction; every script call in this class goes
     * through this instance.
     */
    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull

    /**
     * Posts the question text and the activity-question colours immediately. inputFlag is still
     * null here, so both buttons start unselected.
     */
    init {
        refreshLiveData()
    }

    public fun buildActivitiesContinuationQuestion(): String {

        // loadActivities makes a script call, so the question text reflects the activity list as
        // it is at each refresh.
        val activities = loadActivities()

        // Only exactly one activity picks the singular word; zero activities, or two or more, pick
        // the plural.
        return String.format(
            getString(R.string.activities_continuation_question), if (activities.size == 1) getString(
                R.string.activity_singular
            ) else getString(R.string.activity_plural)
        )
    }

    public fun readBooleanProperty(propertyName: String?): Boolean? {
        val raw: Any? = advancesJS.getApplicationProperty(propertyName)
        // Null and empty values give null. Otherwise only the exact text "Yes" is true, so "No" or
        // "yes" give false.
        return if (raw == null || TextUtils.isEmpty(raw.toString())) {
            null
        } else raw.toString() == "Yes"
    }

    /**
     * Yes button background based on value of inputFlag.
     *
     * @return Int
     */
    public fun getYesBackgroundColor(): Int {
        // The background getters return colour resource ids, while the text colour getters resolve
        // them to colour ints through getColor.
        return if (inputFlag == true) android.R.color.white else android.R.color.transparent
    }

    /**
     * Yes button text color based on value of inputFlag.
     *
     * @return Int
     */
    public fun getYesTextColor(): Int {
        return getColor(if (inputFlag == true) android.R.color.black else android.R.color.white)
    }

    /**
     * No button background based on value of inputFlag.
     *
     * @return Int
     */
    public fun getNoBackgroundColor(): Int {
        // Only false, not null, selects No; a null flag leaves both buttons on the transparent
        // background.
        return if (inputFlag == false) android.R.color.white else android.R.color.transparent
    }

    /**
     * No button text color based on value of inputFlag.
     *
     * @return Int
     */
    public fun getNoTextColor(): Int {
        return getColor(if (inputFlag == false) android.R.color.black else android.R.color.white)
    }

    /**
     * Yes button background based on value of leaveAustraliaInputFlag.
     *
     * @return Int
     */
    public fun getLeaveAustraliaYesBackgroundColor(): Int {
        return if (leaveAustraliaInputFlag == true) android.R.color.white else android.R.color.transparent
    }

    /**
     * Yes button text color based on value of leaveAustraliaInputFlag.
     *
     * @return Int
     */
    public fun getLeaveAustraliaYesTextColor(): Int {
        return getColor(if (leaveAustraliaInputFlag == true) android.R.color.black else android.R.color.white)
    }

    /**
     * No button background based on value of leaveAustraliaInputFlag.
     *
     * @return Int
     */
    public fun getLeaveAustraliaNoBackgroundColor(): Int {
        return if (leaveAustraliaInputFlag == false) android.R.color.white else android.R.color.transparent
    }

    /**
     * No button text color based on value of leaveAustraliaInputFlag.
     *
     * @return Int
     */
    public fun getLeaveAustraliaNoTextColor(): Int {
        return getColor(if (leaveAustraliaInputFlag == false) android.R.color.black else android.R.color.white)
    }

    /**
     * Resolves a colour resource against the context passed to the constructor.
     */
    public fun getColor(colorRes: Int): Int {
        return ContextUtils.getColor(context, colorRes)
    }

    public fun shouldShowWillLeaveAustraliaQuestion(): Boolean {
        // A null or non-Boolean script result hides the question.
        return advancesJS.callApplicationMethod("getShowWillLeaveAustraliaQuestion") as? Boolean
            ?: false
    }

    public fun answerActivitiesContinueYes() {
        // Sets the local flag, which posts new button colours, before reporting the answer to the
        // script as the text "Yes".
        setInputFlag(true)
        advancesJS.callAdvancesMethodWithArgs("didAnswerActivitiesWillContinueQuestion", arrayOf<Any>("Yes"))
    }

    public fun answerActivitiesContinueNo() {
        setInputFlag(false)
        advancesJS.callAdvancesMethodWithArgs("didAnswerActivitiesWillContinueQuestion", arrayOf<Any>("No"))
    }

    public fun answerWillLeaveAustraliaYes() {
        // Follows the same order as the activities answers: the flag and its four colours are
        // posted first, then the script is told.
        setLeaveAustraliaInputFlag(true)
        advancesJS.callAdvancesMethodWithArgs("didAnswerWillLeaveAustraliaQuestion", arrayOf<Any>("Yes"))
    }

    public fun answerWillLeaveAustraliaNo() {
        setLeaveAustraliaInputFlag(false)
        advancesJS.callAdvancesMethodWithArgs("didAnswerWillLeaveAustraliaQuestion", arrayOf<Any>("No"))
    }

    public fun submitFutureActivitiesAnswers() {
        // Posts nothing itself, so error state only reaches the screen through validate.
        advancesJS.callAdvancesMethod("didAnswerFutureActivitiesQuestions")
    }

    public fun validate() {
        // Hides the leave-Australia question first, but refreshLiveData at the end posts the
        // visibility again from the script. With postValue the later value replaces the pending
        // one, so the script decides what finally shows.
        setShowWillLeaveAustraliaQuestion(false)

        val activitiesForfateError = advancesJS.callApplicationMethod("getActivitiesWillContinueError")
        // A null error leaves the wiggle flag as it was. A non-empty message sets the flag and an
        // empty message clears it.
        if (activitiesForfateError != null) {
            setWiggle(!TextUtils.isEmpty(activitiesForfateError.toString()))
        }

        // The leave-Australia error is read only while the script says the question is shown, so a
        // hidden question keeps its previous wiggle.
        if (shouldShowWillLeaveAustraliaQuestion()) {
            val leaveAustraliaError = advancesJS.callApplicationMethod("getWillLeaveAustraliaError")

            if (leaveAustraliaError != null) {
                setWillLeaveAustraliaWiggle(!TextUtils.isEmpty(leaveAustraliaError.toString()))
            }
        }

        refreshLiveData()
    }

    public fun loadActivities(): List<ActivityPresentationModel> {
        val activities: MutableList<ActivityPresentationModel> = ArrayList()

        val raw = advancesJS.callApplicationMethod("getActivities")
        // Any result that is not a NativeArray, including null, gives an empty list.
        val cast = raw as? NativeArray

        for (i in 0 until (cast?.size ?: 0)) {
            activities.add(
                ActivityPresentationModel(
                    cast?.get(i)?.toString(),
                    false
                )
            )
        }

        return activities
    }

    /**
     * Leave-Australia button colours are not posted here; only setLeaveAustraliaInputFlag updates
     * them.
     */
    public fun refreshLiveData() {
        // Set Activity question
        _liveActivitiesContinuationQuestion.postValue(buildActivitiesContinuationQuestion())
        _liveYesBackground.postValue(getYesBackgroundColor())
        _liveYesTextColor.postValue(getYesTextColor())
        _liveNoBackground.postValue(getNoBackgroundColor())
        _liveNoTextColor.postValue(getNoTextColor())

        // Set Leave Australia question
        _liveShowWillLeaveAustraliaQuestion.postValue(VisibilityHelper.visibilityOf(shouldShowWillLeaveAustraliaQuestion()))
    }

    public fun reset() {
        // Clears both error wiggles before restoring the answers, so a reset page shows no errors
        // until validate runs again.
        setWiggle(false)
        setWillLeaveAustraliaWiggle(false)

        // Set Activity question
        setInputFlag(readBooleanProperty("activitiesWillContinue"))

        // Set Leave Australia question
        setLeaveAustraliaInputFlag(readBooleanProperty("willLeaveAustralia"))

        // Posts the question text and visibility; the answer colours were already posted by the
        // two setters above.
        refreshLiveData()
    }

    /**
     * Update input flag value, will refresh the Yes/No selection
     *
     * @param inputFlag inputFlag
     */
    public fun setInputFlag(inputFlag: Boolean?) {
        // The flag must be stored before posting, because the four getters below read it. For
        // example, false gives No a white background with black text and Yes a transparent
        // background with white text.
        this.inputFlag = inputFlag
        _liveYesBackground.postValue(getYesBackgroundColor())
        _liveYesTextColor.postValue(getYesTextColor())
        _liveNoBackground.postValue(getNoBackgroundColor())
        _liveNoTextColor.postValue(getNoTextColor())
    }

    /**
     * Update leaveAustraliaInputFlag value, will refresh the leaveAustralia Yes/No selection
     *
     * @param leaveAustraliaInputFlag leaveAustraliaInputFlag
     */
    public fun setLeaveAustraliaInputFlag(leaveAustraliaInputFlag: Boolean?) {
        // Stored first for the same reason as in setInputFlag: the four leave-Australia getters
        // read this field.
        this.leaveAustraliaInputFlag = leaveAustraliaInputFlag
        _liveLeaveAustraliaYesBackground.postValue(getLeaveAustraliaYesBackgroundColor())
        _liveLeaveAustraliaYesTextColor.postValue(getLeaveAustraliaYesTextColor())
        _liveLeaveAustraliaNoBackground.postValue(getLeaveAustraliaNoBackgroundColor())
        _liveLeaveAustraliaNoTextColor.postValue(getLeaveAustraliaNoTextColor())
    }

    public fun setShowWillLeaveAustraliaQuestion(value: Boolean) {
        this.isShowWillLeaveAustraliaQuestion = value
        // VisibilityHelper converts the Boolean into the Int visibility that this LiveData holds,
        // which starts as View.GONE.
        _liveShowWillLeaveAustraliaQuestion.postValue(VisibilityHelper.visibilityOf(value))
    }

    public fun setWiggle(value: Boolean) {
        this.isWiggle = value
        _liveWiggle.postValue(value)
    }

    public fun setWillLeaveAustraliaWiggle(value: Boolean) {
        this.isWillLeaveAustraliaWiggle = value
        _liveWillLeaveAustraliaWiggle.postValue(value)
    }

    fun setChangeSet(list: List<ChangeSet>) {
        // Posts the list as given; nothing in this class reads it back.
        _liveChangeSet.postValue(list)
    }

}
