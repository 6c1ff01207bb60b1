/*
 * Backs the newborn child details screen. Construction reads the AddNewborn stored under
 * "AddNewborn" in the application, and all edits go into its childDetails. Name inputs carry their
 * own errors, while gender, living status, date of birth and their errors reach the view as
 * LiveData set with postValue. refreshLiveData republishes the full state and alone supplies the
 * question texts and date bounds, so it needs to run once the view observes. validateAndContinue
 * sets every error, then either jiggles the warning box or posts navigation to the relationship
 * details screen on the EventBus.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.anb.model.ChildDetails
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.OnDateChangedListener
import au.gov.welsarix.elvinor.common.views.ToggleTextView
import de.greenrobot.event.EventBus
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import lib.app.base.feature.module.R
import lib.app.base.feature.module.model.TextInputModel
import au.gov.welsarix.elvinor.common.utils.EventUtils
import shared.app.core.common.utils.view.VisibilityHelper
import app.shared.core.ui.utils.ContextUtils
import java.util.Calendar
import java.util.Date

class ChildDetailsScreen(private val context: Context, private val systemDate: Date) : CommonContextPM(context) {
    /**
     * Taken from EventUtils in init; it carries the confirm dialog and fragment navigation events
     * posted by validateAndContinue.
     */
    private val eventBus: EventBus
    val firstNameInput: TextInputModel
    val middleNameInput: TextInputModel
    val familyNameInput: TextInputModel

    /**
     * Obtained from the stored AddNewborn in init; every setter below writes into it and every
     * getter reads from it.
     */
    private val childDetails: ChildDetails
    /**
     * Error texts are kept here so the text inputs and refreshLiveData can show them again; null
     * means the field has no error.
     */
    private var genderError: String? = null
    private var firstNameError: String? = null
    private var middleNameError: String? = null
    private var familyNameError: String? = null
    private val _liveGenderErrorVisible = MutableLiveData<Boolean>()
    val liveGenderErrorVisible: LiveData<Boolean> = _liveGenderErrorVisible

    private val _liveBoyBackground = MutableLiveData(android.R.color.transparent)
    val liveBoyBackground: LiveData<Int> = _liveBoyBackground
    private val _liveBoyTextColor = MutableLiveData(android.R.color.white)
    val liveBoyTextColor: LiveData<Int> = _liveBoyTextColor
    private val _liveGirlBackground = MutableLiveData(android.R.color.transparent)
    val liveGirlBackground: LiveData<Int> = _liveGirlBackground
    private val _liveGirlTextColor = MutableLiveData(android.R.color.white)
    val liveGirlTextColor: LiveData<Int> = _liveGirlTextColor
    private val _liveLiving = MutableLiveData<Boolean>()
    val liveLiving: LiveData<Boolean> = _liveLiving
    private val _liveLivingQuestion = MutableLiveData<String>()
    val liveLivingQuestion: LiveData<String> = _liveLivingQuestion

    val livingListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, checked: Boolean) {
            setLiving(checked)
        }
    }

    /**
     * Mirrors the last value sent to _liveJiggleWarningBox so refreshLiveData can publish it
     * again.
     */
    private var jiggleWarningBox = false
    private val _liveJiggleWarningBox = MutableLiveData<Boolean>()
    val liveJiggleWarningBox: LiveData<Boolean> = _liveJiggleWarningBox

    private val _liveLivingWarningBoxVisibility = MutableLiveData(View.GONE)
    val liveLivingWarningBoxVisibility: LiveData<Int> = _liveLivingWarningBoxVisibility

    private val _liveDateOfBirthMaxDate = MutableLiveData<Date?>()
    val liveDateOfBirthMaxDate: LiveData<Date?> = _liveDateOfBirthMaxDate
    private val _liveDateOfBirthMinDate = MutableLiveData<Date?>()
    val liveDateOfBirthMinDate: LiveData<Date?> = _liveDateOfBirthMinDate
    private val _liveDateOfBirthQuestion = MutableLiveData<String?>()
    val liveDateOfBirthQuestion: LiveData<String?> = _liveDateOfBirthQuestion
    private val _liveDateOfBirth = MutableLiveData<String?>()
    val liveDateOfBirth: LiveData<String?> = _liveDateOfBirth
    private val _liveDateOfBirthError = MutableLiveData<String?>()
    val liveDateOfBirthError: LiveData<String?> = _liveDateOfBirthError
    private val _liveDateOfBirthQuestionVisibility = MutableLiveData(View.GONE)
    val liveDateOfBirthQuestionVisibility: LiveData<Int> = _liveDateOfBirthQuestionVisibility
    private val _liveDateOfBirthScrollParent = MutableLiveData(true)
    val liveDateOfBirthScrollParent: LiveData<Boolean> = _liveDateOfBirthScrollParent

    /**
     * Needs an AddNewborn stored under "AddNewborn" beforehand, since the cast throws if nothing
     * or something of another type is stored there. The error fields are still null at this point,
     * so each input starts with no error and with any name already held in childDetails.
     */
    init {
        eventBus = EventUtils.getInstance().eventBus
        val addNewborn = DHSApplication.getInstance().getStoredObject("AddNewborn") as AddNewborn
        childDetails = addNewborn.childDetails
        firstNameInput = TextInputModel(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS, null, 30, getString(R.string.add_newborn_first_name_hint))
        firstNameInput.text = getFirstName()
        firstNameInput.error = firstNameError
        middleNameInput = TextInputModel(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS, null, 30, getString(R.string.add_newborn_middle_name_hint))
        middleNameInput.text = getMiddleName()
        middleNameInput.error = middleNameError
        familyNameInput = TextInputModel(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS, null, 30, getString(R.string.add_newborn_family_name_hint))
        familyNameInput.text = getFamilyName()
        familyNameInput.error = familyNameError

    }

    fun getFirstName(): String {
        return childDetails.firstName ?: ""
    }

    /**
     * Null values from the binder are ignored and leave the stored name unchanged, while an empty
     * string clears it through setFirstName.
     */
    fun createFirstNameCallback(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(value: String?) {
                Logger.getLogger("ChildDetailsScreen")
                        .debug("firstNameCallback with value:$value")
                if (value != null) {
                    setFirstName(value)
                }
            }
        }
    }

    /**
     * Clearing the name also clears its error, but a non-empty name keeps any earlier error until
     * validateAndContinue runs again.
     */
    fun setFirstName(firstName: String) {
        if (TextUtils.isEmpty(firstName)) {
            childDetails.firstName = null
            setFirstNameError(null)
        } else {
            childDetails.firstName = firstName
        }
    }

    fun getMiddleName(): String {
        return childDetails.middleName ?: ""
    }

    fun createMiddleNameCallback(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(value: String?) {
                Logger.getLogger("ChildDetailsScreen")
                        .debug("middleNameCallback with value:$value")
                if (value != null) {
                    setMiddleName(value)
                }

            }
        }
    }

    /**
     * Same rule as setFirstName: empty stores null and drops the error, otherwise any old error
     * stays.
     */
    fun setMiddleName(middleName: String) {
        if (TextUtils.isEmpty(middleName)) {
            childDetails.middleName = null
            setMiddleNameError(null)
        } else {
            childDetails.middleName = middleName
        }
    }

    fun getFamilyName(): String {
        return childDetails.lastName ?: ""
    }

    fun createFamilyNameCallback(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(value: String?) {
                Logger.getLogger("ChildDetailsScreen")
                        .debug("familyNameCallback with value:$value")
                if (value != null) {
                    setFamilyName(value)
                }
            }
        }
    }

    /**
     * Unlike the other two names, any edit clears the family name error, whether the new value is
     * empty or not.
     */
    fun setFamilyName(lastName: String) {
        setFamilyNameError(null)
        if (TextUtils.isEmpty(lastName)) {
            childDetails.lastName = null
        } else {
            childDetails.lastName = lastName
        }
    }

    /**
     * isNotLiving, isDateOfBirthQuestionVisible, validateAndContinue and refreshLiveData all go
     * through this getter, so any of them can store that default.
     */
    val isLiving: Boolean
        get() {
            val living = childDetails.isLiving
            if (living != null) {
                return living
            }
            // An unanswered living question is stored and treated as a living child
            childDetails.isLiving = true
            return true
        }

    val isNotLiving: Boolean
        get() = !isLiving

    /**
     * Backgrounds are returned as colour resource ids, but the text colour getters return colours
     * resolved by ContextUtils. Any gender other than null or "F" highlights the boy option: for
     * "M" the boy option gets a white background with black text and the girl option a transparent
     * one with white text, while null leaves both unhighlighted.
     */
    val liveBoyBackgroundColor: Int
        get() {
            val gender = childDetails.gender
            return if (gender == null || "F" == gender) {
                android.R.color.transparent
            } else android.R.color.white
        }

    val boyTextColor: Int
        get() {
            val gender = childDetails.gender
            val color = if (gender == null || "F" == gender) {
                android.R.color.white
            } else android.R.color.black
            return ContextUtils.getColor(context, color)
        }

    /**
     * Mirror of the boy getters: any gender other than null or "M" highlights the girl option, so
     * "F" gives a white background and black text.
     */
    val girlBackground: Int
        get() {
            val gender = childDetails.gender
            return if (gender == null || "M" == gender) {
                android.R.color.transparent
            } else android.R.color.white
        }

    val girlTextColor: Int
        get() {
            val gender = childDetails.gender
            val color = if (gender == null || "M" == gender) {
                android.R.color.white
            } else android.R.color.black
            return ContextUtils.getColor(context, color)
        }

    val hasGenderError: Boolean
        get() = genderError != null

    /**
     * Formatted by childDetails from the text that setDateOfBirth stored.
     */
    val dateOfBirth: String?
        get() = childDetails.formatDateOfBirth()

    val isDateOfBirthQuestionVisible: Boolean
        get() = isLiving

    fun selectMale() {
        setGender("M")
    }

    fun selectFemale() {
        setGender("F")
    }

    /**
     * All four colours are posted together so both options stay in step, and any chosen gender
     * also clears the mandatory gender error.
     */
    fun setGender(gender: String) {
        childDetails.gender = gender
        setGenderError(null)
        _liveBoyBackground.postValue(liveBoyBackgroundColor)
        _liveBoyTextColor.postValue(boyTextColor)
        _liveGirlBackground.postValue(girlBackground)
        _liveGirlTextColor.postValue(girlTextColor)
    }

    /**
     * Each flag named Valid below is true when its field fails: first and middle names fail only
     * when non-empty and rejected by isValidName, the family name whenever isValidName rejects it,
     * the date when none is set, and gender when it is null.
     */
    fun validateAndContinue() {
        val firstNameValid = !TextUtils.isEmpty(childDetails.firstName) && !childDetails.isValidName(childDetails.firstName)
        val middleNameValid = !TextUtils.isEmpty(childDetails.middleName) && !childDetails.isValidName(childDetails.middleName)
        val familyNameValid = !childDetails.isValidName(childDetails.lastName)
        val dateOfBirthValid = !childDetails.hasDateOfBirth()
        val genderValid = childDetails.gender == null

        setFirstNameError(if (firstNameValid) getString(R.string.add_newborn_child_details_error_invalid_name_text) else null)
        setMiddleNameError(if (middleNameValid) getString(R.string.add_newborn_child_details_error_invalid_name_text) else null)
        // An empty family name gets the mandatory message in preference to the invalid name
        // message.
        setFamilyNameError(if (TextUtils.isEmpty(childDetails.lastName)) getString(R.string.add_newborn_child_details_error_mandatory_text) else if (familyNameValid) getString(R.string.add_newborn_child_details_error_invalid_name_text) else null)
        setGenderError(if (genderValid) getString(R.string.add_newborn_child_details_error_mandatory_text) else null)
        setDateOfBirthError(if (dateOfBirthValid) getString(R.string.add_newborn_child_details_error_mandatory_text) else null)
        // A child marked not living never moves on from here; the warning box is jiggled instead,
        // even when every field passes.
        if (!isLiving) {
            setJiggleWarningBox(true)
        }

        // Navigation needs a living child and all five flags false. An empty first name passes
        // validation but first asks for confirmation, where only the OK button navigates and
        // cancel has no action.
        if (isLiving && !firstNameValid && !middleNameValid && !familyNameValid && !dateOfBirthValid && !genderValid) {
            if (TextUtils.isEmpty(childDetails.firstName)) {
                val confirmEvent = ConfirmEvent("", getString(R.string.add_newborn_child_details_no_name_confirm_text),
                        false, false, getString(R.string.add_newborn_confirm_ok),
                        object : OnClickListener {
                            override fun onClick() {
                                eventBus.post(FragmentEvent(RELATIONSHIP_DETAILS_FRAGMENT_TAG, false, true, true,
                                        R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit))
                            }
                        },
                        getString(R.string.add_newborn_confirm_cancel), null)
                eventBus.post(confirmEvent)
            } else {
                eventBus.post(FragmentEvent(RELATIONSHIP_DETAILS_FRAGMENT_TAG, false, true, true,
                        R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit))
            }
        }
    }

    /**
     * Writes straight to the text input model, which shows the error; the name inputs have no
     * separate error LiveData.
     */
    fun setFirstNameError(firstNameErrorText: String?) {
        firstNameError = firstNameErrorText
        firstNameInput.error = firstNameError
    }

    fun setMiddleNameError(middleNameErrorText: String?) {
        middleNameError = middleNameErrorText
        middleNameInput.error = middleNameError
    }

    fun setFamilyNameError(familyNameErrorText: String?) {
        familyNameError = familyNameErrorText
        familyNameInput.error = familyNameError
    }

    /**
     * Only whether an error exists is published; the message text itself is kept in genderError
     * alone.
     */
    fun setGenderError(genderErrorText: String?) {
        genderError = genderErrorText
        _liveGenderErrorVisible.postValue(hasGenderError)
    }


    /**
     * Also drives two visibilities: the warning box shows when not living and the date of birth
     * question only while living, so answering false hides the date question.
     */
    fun setLiving(living: Boolean) {
        childDetails.isLiving = living
        _liveLiving.postValue(living)
        _liveLivingWarningBoxVisibility.postValue(VisibilityHelper.toVisibility(isNotLiving))
        _liveDateOfBirthQuestionVisibility.postValue(VisibilityHelper.toVisibility(isDateOfBirthQuestionVisible))
    }

    /**
     * Seventeen years before systemDate, recomputed on each read; Calendar.add keeps the month and
     * day, moving to the month's last day when that day does not exist in the target year.
     */
    val minimumDateOfBirth: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = systemDate
            calendar.add(Calendar.YEAR, -17)
            return calendar.time
        }

    private var dateOfBirthError: String? = null

    /**
     * Null dates from the picker are ignored; otherwise the date is stored as text in
     * AddNewborn.DATE_FORMAT and later read back through childDetails.
     */
    val onDateOfBirthCommit = object : OnDateChangedListener {
        override fun onDateChanged(newDate: Date?) {
            if (newDate != null) {
                setDateOfBirth(AddNewborn.DATE_FORMAT.format(newDate))
            }
        }
    }

    /**
     * The posted value is read back through formatDateOfBirth, so the view shows the stored form
     * rather than the argument.
     */
    fun setDateOfBirth(dateOfBirth: String) {
        childDetails.setDateOfBirthText(dateOfBirth)
        _liveDateOfBirth.postValue(this.dateOfBirth)
    }

    fun setDateOfBirthError(errorText: String?) {
        dateOfBirthError = errorText
        _liveDateOfBirthError.postValue(dateOfBirthError)
    }

    fun setJiggleWarningBox(jiggleWarningBox: Boolean) {
        this.jiggleWarningBox = jiggleWarningBox
        _liveJiggleWarningBox.postValue(jiggleWarningBox)
    }

    /**
     * Republishes every value from the current state, and is the only place that posts the living
     * and date of birth question texts and the date picker bounds, so the screen lacks them until
     * this runs. As with every postValue call, values reach observers later on the main thread,
     * and only the last post before delivery is seen.
     */
    fun refreshLiveData() {
        _liveGenderErrorVisible.postValue(hasGenderError)
        _liveBoyBackground.postValue(liveBoyBackgroundColor)
        _liveBoyTextColor.postValue(boyTextColor)
        _liveGirlBackground.postValue(girlBackground)
        _liveGirlTextColor.postValue(girlTextColor)
        _liveLiving.postValue(isLiving)
        _liveLivingQuestion.postValue(getString(R.string.add_newborn_living))
        _liveJiggleWarningBox.postValue(jiggleWarningBox)
        _liveLivingWarningBoxVisibility.postValue(VisibilityHelper.toVisibility(isNotLiving))
        _liveDateOfBirthMaxDate.postValue(systemDate)
        _liveDateOfBirthMinDate.postValue(minimumDateOfBirth)
        _liveDateOfBirthQuestion.postValue(getString(R.string.add_newborn_date_of_birth))
        _liveDateOfBirth.postValue(dateOfBirth)
        _liveDateOfBirthError.postValue(dateOfBirthError)
        _liveDateOfBirthQuestionVisibility.postValue(VisibilityHelper.toVisibility(isDateOfBirthQuestionVisible))
    }

    companion object {

        /**
         * Tag of the fragment that both navigation events in validateAndContinue open.
         */
        private const val RELATIONSHIP_DETAILS_FRAGMENT_TAG = "RelationshipDetailsFragment"
    }
}
