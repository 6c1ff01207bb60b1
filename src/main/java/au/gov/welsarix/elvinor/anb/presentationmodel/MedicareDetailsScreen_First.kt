/*
 * Drives the first Medicare details page of the newborn flow. It reads the child, Medicare and
 * prepopulated details from the AddNewborn session object, publishes each question's answer,
 * label, visibility and error as LiveData or InputField state, and writes user changes back. The
 * visibility checks also normalise the model: a newly shown yes/no answer gets a default of false,
 * and a hidden question loses its answer, card or card values. Answers cascade, since being on a
 * card hides the enrolled question and enrolled=false reveals the eligibility question, so the
 * setters refresh dependents in that order. refreshLiveData pushes the full state to the view, and
 * validateAndContinue checks the fields, may show an alert, then posts a FragmentEvent on the
 * shared EventBus for the next page.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.anb.model.ChildDetails
import au.gov.welsarix.elvinor.anb.model.IndigenousOptionsEnum
import au.gov.welsarix.elvinor.anb.model.MedicareCard
import au.gov.welsarix.elvinor.anb.model.MedicareDetails
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.events.KeyPressedEvent
import au.gov.welsarix.elvinor.common.events.OptionsEvent
import au.gov.welsarix.elvinor.common.model.KeyValue
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.presentationmodel.OnOptionSelectedListener
import au.gov.welsarix.elvinor.common.views.ToggleTextView
import de.greenrobot.event.EventBus
import app.shared.core.modules.anb.Anims as Transitions
import app.shared.core.modules.anb.Strings
import app.core.common.ui.res.input.InputField
import shared.app.core.common.utils.view.VisibilityHelper
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Presentation model whose getter-style methods can change the Medicare model as a side effect.
 * Call order therefore matters, and every read of visibility or an answer may default or clear
 * stored values.
 */
class MedicareDetailsScreen_First
/**
 * Requires the AddNewborn object to be in the session at the time of construction.
 */
constructor(private val context: Context) : CommonContextPM(context) {

    // Model Properties
    private val _liveChildOnMedicareCard = MutableLiveData<Boolean?>()
    val liveChildOnMedicareCard: LiveData<Boolean?> = _liveChildOnMedicareCard

    private val _liveChildOnMedicareCardQuestion = MutableLiveData<String>()
    val liveChildOnMedicareCardQuestion: LiveData<String> = _liveChildOnMedicareCardQuestion

    // Visibility LiveData start as View.GONE, so each question stays hidden until refreshLiveData
    // or a setter posts a computed value.
    private val _liveChildOnMedicareCardQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveChildOnMedicareCardQuestionVisible: LiveData<Int> = _liveChildOnMedicareCardQuestionVisible

    private val _liveChildMedicareDetailsQuestionsVisible = MutableLiveData<Int>(View.GONE)
    val liveChildMedicareDetailsQuestionsVisible: LiveData<Int> = _liveChildMedicareDetailsQuestionsVisible

    // Every toggle change goes through setChildOnMedicareCard, which also recomputes the card
    // fields and both dependent questions.
    val childOnMedicareCardListener: ToggleTextView.OnCheckedChangeListener = object: ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) {
            setChildOnMedicareCard(isChecked)
        }
    }
    val childMedicareNumberInput = InputField(2, null, 10, getString(Strings.childMedicareNumberLabel), true)
    val childMedicareIRNInput = InputField(2, null, 2, getString(Strings.childMedicareIrnLabel), true)

    private val _liveChildEnrolledForMedicare = MutableLiveData<Boolean?>()
    val liveChildEnrolledForMedicare : LiveData<Boolean?> = _liveChildEnrolledForMedicare

    private val _liveChildEnrolledForMedicareQuestion = MutableLiveData<String>()
    val liveChildEnrolledForMedicareQuestion : LiveData<String> = _liveChildEnrolledForMedicareQuestion

    private val _liveChildEnrolledForMedicareQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveChildEnrolledForMedicareQuestionVisible : LiveData<Int> = _liveChildEnrolledForMedicareQuestionVisible

    val childEnrolledForMedicareListener: ToggleTextView.OnCheckedChangeListener = object: ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, newValue: Boolean) {
            setChildEnrolledForMedicare(newValue)
        }
    }

    private val _liveChildEligibleForMedicare = MutableLiveData<Boolean?>()
    val liveChildEligibleForMedicare : LiveData<Boolean?> = _liveChildEligibleForMedicare

    private val _liveChildEligibleForMedicareQuestion = MutableLiveData<String>()
    val liveChildEligibleForMedicareQuestion : LiveData<String> = _liveChildEligibleForMedicareQuestion

    private val _liveChildEligibleForMedicareQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveChildEligibleForMedicareQuestionVisible : LiveData<Int> = _liveChildEligibleForMedicareQuestionVisible

    val childEligibleForMedicareListener: ToggleTextView.OnCheckedChangeListener = object: ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, newValue: Boolean) {
            setChildEligibleForMedicare(newValue)
        }
    }

    private val _liveIndigenousOrigin = MutableLiveData<String>()
    val liveIndigenousOrigin : LiveData<String> = _liveIndigenousOrigin

    private val _liveIndigenousOriginQuestion = MutableLiveData<String>()
    val liveIndigenousOriginQuestion : LiveData<String> = _liveIndigenousOriginQuestion

    private val _liveIndigenousOriginQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveIndigenousOriginQuestionVisible : LiveData<Int> = _liveIndigenousOriginQuestionVisible

    private val _liveIndigenousOriginError = MutableLiveData<String?>()
    val liveIndigenousOriginError : LiveData<String?> = _liveIndigenousOriginError

    // Data source
    private val eventBus: EventBus = EventUtils.getInstance().eventBus
    // Read once at construction. The cast throws if the session has no stored object under this
    // key or it is not an AddNewborn, so the object must exist before this class is built.
    private val addNewborn: AddNewborn = DHSApplication.getInstance().getStoredObject("AddNewborn") as AddNewborn
    // These three prepopulated flags are copied into fields here, so later changes to
    // prepopDetails are not seen by this instance.
    private val hasEarlyPPLClaim: Boolean = addNewborn.prepopDetails.isHasEarlyPPLClaim
    private val primaryCarer: Boolean = addNewborn.prepopDetails.isPrimaryCarer
    private val hasFTBClaim: Boolean = addNewborn.prepopDetails.isHasFTBClaim
    private val childDetails: ChildDetails = addNewborn.childDetails
    private val medicareDetails: MedicareDetails = addNewborn.medicareDetails

    // Error texts are kept here as well as on the inputs so refreshLiveData can re-apply them
    // after the view is rebuilt.
    private var childMedicareNumberError: String? = null
    private var childMedicareIRNError: String? = null
    private var indigenousOriginError: String? = null

    fun getChildEligibleForMedicare(): Boolean? {
        // Calls shouldShowChildEligibilityQuestion first, so the stored answer is defaulted or
        // cleared before it is read. The result is true only when the question is shown and the
        // answer is true, and false otherwise, never null.
        return shouldShowChildEligibilityQuestion() && medicareDetails.childEligibleForMedicare == true
    }

    fun shouldShowChildEligibilityQuestion(): Boolean {
        // The eligibility question applies only when the enrolled answer is exactly false. For
        // example, enrolled=null (set when the child is on a card) hides it and clears any
        // eligibility answer.
        val shouldShow = medicareDetails.childEnrolledForMedicare == false
        if (shouldShow) {
            // If we should show the question, make sure there is some default value.
            if (medicareDetails.childEligibleForMedicare == null) {
                medicareDetails.childEligibleForMedicare = false
            }
        } else {
            // Reset answer.
            medicareDetails.childEligibleForMedicare = null
        }
        return shouldShow
    }

    fun getChildEnrolledForMedicare(): Boolean? {
        // Goes through shouldShowChildEnrolledQuestion, so a hidden question reads as false and a
        // shown one with no answer is first defaulted to false.
        return if (shouldShowChildEnrolledQuestion()) medicareDetails.childEnrolledForMedicare == true else false
    }

    fun shouldShowChildEnrolledQuestion(): Boolean {
        // Only show question if answer to childOnMedicare is false
        val shouldShow = medicareDetails.childOnMedicareCard != true
        if (shouldShow) {
            // If we should show the question, make sure there is some default value.
            if (medicareDetails.childEnrolledForMedicare == null) {
                medicareDetails.childEnrolledForMedicare = false
            }
        } else {
            // Otherwise reset answer.
            medicareDetails.childEnrolledForMedicare = null
        }
        return shouldShow
    }

    fun shouldShowMedicareCardDetails(): Boolean {
        // When the child is on a card, an empty MedicareCard is created so the validators can cast
        // childCard without a null check. When not, the card is dropped together with its number
        // and IRN.
        val isChildOnMedicareCard = medicareDetails.childOnMedicareCard == true
        if (isChildOnMedicareCard) {
            // If on card, make sure there is an entry
            if (medicareDetails.childCard == null) {
                medicareDetails.childCard = MedicareCard()
            }
        } else {
            // If not on card, we dont need to store reset the entry.
            medicareDetails.setChildCard(null)
        }
        return isChildOnMedicareCard
    }

    // Same normalisation as shouldShowMedicareCardDetails, plus number and IRN resets. Because
    // childCard is already null at that point, those setters write nothing to the model or inputs
    // and in effect only clear the two error texts.
    fun updateMedicareCardVisibility(): Boolean {
        val isChildOnMedicareCard = medicareDetails.childOnMedicareCard == true
        if (isChildOnMedicareCard) {
            // If on card, make sure there is an entry
            if (medicareDetails.childCard == null) {
                medicareDetails.childCard = MedicareCard()
            }
        } else {
            // If not on card, we dont need to store reset the entry.
            medicareDetails.setChildCard(null)
            // Reset entries.
            setChildMedicareNumber(null)
            setChildMedicareIrn(null)
        }
        return isChildOnMedicareCard
    }

    fun getChildOnMedicareCard(): Boolean? {
        // Reports null as false, so the view never receives a null for this toggle.
        return medicareDetails.childOnMedicareCard == true
    }

    // The question is always visible. The call exists to turn an unanswered null into false before
    // the dependent questions read it.
    fun isChildOnMedicareCardQuestionVisible(): Boolean {
        if (medicareDetails.childOnMedicareCard == null) {
            medicareDetails.childOnMedicareCard = false
        }
        return true
    }

    fun shouldShowIndigenousOriginQuestion(): Boolean {
        // The indigenous question depends only on the child's birth date compared with the start
        // date in the prepopulated details.
        return childDetails.isBornOnOrAfter(addNewborn.prepopDetails.indigenousQuestionStartDate)
    }

    fun navigateToNextScreen() {
        // isSecondScreenValid may create and store the second-page presentation model and, when
        // that page has nothing to ask, clears its answers before the fallbacks below run.
        if (isSecondScreenValid()) {
            eventBus.post(
                FragmentEvent(
                    "MedicareDetailsFragment_SecondPage",
                    false, true, true, Transitions.enter, Transitions.exit, Transitions.popEnter, Transitions.popExit)
            )
            return
        }

        val parentalLeaveDetails = addNewborn.parentalLeavePayDetails
        // Parental leave details are shown only when pay is claimed (exactly true), an early claim
        // exists and the customer is not the primary carer.
        val claimedEarlyPPLWithoutPrimaryCarer = parentalLeaveDetails.claimingParentalLeavePay == true &&
                hasEarlyPPLClaim &&
                !primaryCarer

        if (claimedEarlyPPLWithoutPrimaryCarer) {
            eventBus.post(FragmentEvent(
                "ParentalLeavePayDetailsFragment",
                false, true, true, Transitions.enter, Transitions.exit, Transitions.popEnter, Transitions.popExit))
            return
        }

        // Before skipping to review, three parental leave answers are cleared so stale answers
        // from an earlier path are not submitted.
        parentalLeaveDetails.setChildForAdoptionOrSurrogacyArrangement(null)
        parentalLeaveDetails.setChildRemovedFromYourCare(null)
        parentalLeaveDetails.setPartnerThePrimaryCarer(null)
        eventBus.post(FragmentEvent(
            "ReviewAndSubmitFragment",
            false, true, true, Transitions.enter, Transitions.exit, Transitions.popEnter, Transitions.popExit))
    }

    fun refreshLiveData() {
        // Order matters. Each getter or visibility check can default or clear the values read by
        // later lines, so on-card runs before enrolled, and enrolled before eligibility.
        _liveChildOnMedicareCard.postValue(getChildOnMedicareCard())
        _liveChildOnMedicareCardQuestion.postValue(getString(Strings.childOnMedicareCardQuestion))
        _liveChildOnMedicareCardQuestionVisible.postValue(VisibilityHelper.toVisibility(isChildOnMedicareCardQuestionVisible()))

        _liveChildMedicareDetailsQuestionsVisible.postValue(VisibilityHelper.toVisibility(shouldShowMedicareCardDetails()))
        // An input's text is only overwritten when the stored value is non-null, so a missing
        // value leaves the field's current text in place.
        getChildMedicareNumber()?.let(childMedicareNumberInput::setValue)
        childMedicareNumberInput.setError(childMedicareNumberError)
        // When the child is not on a card, this call clears both error texts, overriding the
        // number error just applied above.
        childMedicareIRNInput.setVisibility(VisibilityHelper.toVisibility(updateMedicareCardVisibility()))
        getChildMedicareIrn()?.let(childMedicareIRNInput::setValue)
        childMedicareIRNInput.setError(childMedicareIRNError)

        // postValue delivers on the main thread later. If several posts to one LiveData happen
        // before delivery, only the last value reaches observers.
        _liveChildEnrolledForMedicare.postValue(getChildEnrolledForMedicare())
        _liveChildEnrolledForMedicareQuestion.postValue(getString(Strings.childEnrolledForMedicareQuestion))
        _liveChildEnrolledForMedicareQuestionVisible.postValue(VisibilityHelper.toVisibility(shouldShowChildEnrolledQuestion()))

        _liveChildEligibleForMedicare.postValue(getChildEligibleForMedicare())
        _liveChildEligibleForMedicareQuestion.postValue(getString(Strings.childEligibleForMedicareQuestion))
        _liveChildEligibleForMedicareQuestionVisible.postValue(VisibilityHelper.toVisibility(shouldShowChildEligibilityQuestion()))

        _liveIndigenousOrigin.postValue(getIndigenousOrigin())
        _liveIndigenousOriginQuestion.postValue(getString(Strings.indigenousOriginQuestion))
        _liveIndigenousOriginQuestionVisible.postValue(VisibilityHelper.toVisibility(shouldShowIndigenousOriginQuestion()))
        // Re-posts the kept error so a rebuilt view shows the last validation result.
        _liveIndigenousOriginError.postValue(indigenousOriginError)
    }

    fun setChildEligibleForMedicare(newValue: Boolean?) {
        medicareDetails.setChildEligibleForMedicare(newValue)
        // Eligibility has no dependents, so only its own LiveData is updated.
        _liveChildEligibleForMedicare.postValue(newValue)
    }

    fun setChildEnrolledForMedicare(newValue: Boolean?) {
        medicareDetails.setChildEnrolledForMedicare(newValue)
        // The raw value is posted, including null, while eligibility is recomputed from the model.
        // For example, enrolled=false shows the eligibility question with a default of false, and
        // enrolled=true hides it and clears that answer.
        _liveChildEnrolledForMedicare.postValue(newValue)
        // Only refresh the values that depend on this answer.
        _liveChildEligibleForMedicare.postValue(getChildEligibleForMedicare())
        _liveChildEligibleForMedicareQuestionVisible.postValue(VisibilityHelper.toVisibility(shouldShowChildEligibilityQuestion()))
    }

    fun setChildMedicareIrn(newValue: String?) {
        // If value is empty, set it to null.
        val value = if (TextUtils.isEmpty(newValue)) null else newValue
        // Written only when a card exists, so with the child not on a card the entry is dropped.
        medicareDetails.childCard?.irn = value
        // Any edit clears the IRN error until the next validation.
        setChildMedicareIrnError(null)
        // The input is only updated for a non-empty value, so clearing the field does not push
        // text back into it.
        value?.let(childMedicareIRNInput::setValue)
    }

    fun setChildMedicareIrnError(newValue: String?) {
        childMedicareIRNError = newValue
        childMedicareIRNInput.setError(newValue)
    }

    fun setChildMedicareNumber(newValue: String?) {
        // If value is empty, set it to null.
        val value = if (TextUtils.isEmpty(newValue)) null else newValue
        // As with the IRN, the number is stored only on an existing card, and the edit clears the
        // number error.
        medicareDetails.childCard?.number = value
        setChildMedicareNumberError(null)
        value?.let(childMedicareNumberInput::setValue)
    }

    fun setChildMedicareNumberError(newValue: String?) {
        childMedicareNumberError = newValue
        childMedicareNumberInput.setError(newValue)
    }

    fun setChildOnMedicareCard(newValue: Boolean?) {
        // Null is stored as given, but the getters below report it as false.
        medicareDetails.childOnMedicareCard = newValue
        _liveChildOnMedicareCard.postValue(getChildOnMedicareCard())
        // Runs before the visibility post so the card is created or dropped, and the errors
        // cleared, before the view is told.
        childMedicareIRNInput.setVisibility(VisibilityHelper.toVisibility(updateMedicareCardVisibility()))
        _liveChildMedicareDetailsQuestionsVisible.postValue(VisibilityHelper.toVisibility(shouldShowMedicareCardDetails()))
        // Lets manually update the values.
        _liveChildEnrolledForMedicare.postValue(getChildEnrolledForMedicare())
        _liveChildEnrolledForMedicareQuestionVisible.postValue(VisibilityHelper.toVisibility(shouldShowChildEnrolledQuestion()))
        _liveChildEligibleForMedicare.postValue(getChildEligibleForMedicare())
        _liveChildEligibleForMedicareQuestionVisible.postValue(VisibilityHelper.toVisibility(shouldShowChildEligibilityQuestion()))
    }

    fun setIndigenousOrigin(newValue: String?) {
        // Stores the code chosen in the options list. validateIndigenousOrigin reads this stored
        // value, not the placeholder text shown by getIndigenousOrigin.
        medicareDetails.setIndigenousOrigin(newValue)
        _liveIndigenousOrigin.postValue(newValue)
    }

    fun setIndigenousOriginError(newValue: String?) {
        indigenousOriginError = newValue
        _liveIndigenousOriginError.postValue(indigenousOriginError)
    }

    fun showIndigenousOriginOptions() {
        val options = ArrayList<KeyValue>()
        // One option is built per IndigenousOptionsEnum value, in the enum's declared order.
        for (optionEnum in IndigenousOptionsEnum.values()) {
            options.add(KeyValue(optionEnum.getName(), optionEnum.code))
        }
        eventBus.post(OptionsEvent(
            getString(Strings.indigenousOriginQuestion), options,
            object: OnOptionSelectedListener {
                override fun onOptionSelected(option: KeyValue) {
                    // Stores the chosen option's key, then posts a KeyPressedEvent whose argument
                    // is passed on as given.
                    setIndigenousOrigin(option.key)
                    eventBus.post(KeyPressedEvent(1))
                }
            })
        )
    }

    fun validateAndContinue() {
        // The checks run in this order and stop at the first failure. For example, a failing
        // number check skips the IRN and indigenous checks, so their errors keep whatever they
        // showed before.
        if (validateChildMedicareNumber()
            || validateChildMedicareIrn()
            || validateIndigenousOrigin()) {
            // Any failed validation should return.
            return
        }

        // Customer selected not a child not eligible.
        if (medicareDetails.childEligibleForMedicare == false && hasFTBClaim) {
            eventBus.post(AlertEvent("",
                        getString(Strings.childNotEligibleForMedicareMessage),
                true,
                        getString(Strings.continueButton),
                false,
                object : OnClickListener {
                override fun onClick() {
                    navigateToNextScreen()
                }
            })
            )
            return
        }

        navigateToNextScreen()
    }

    /**
     * Returns true for out of validation of Child Medicare Irn
     */
    fun validateChildMedicareIrn(): Boolean {
        // Only validate when child medicare card details are shown
        val shouldShow = shouldShowMedicareCardDetails()
        if (!shouldShow) return false

        val value = (medicareDetails.childCard as MedicareCard).irn
        if (TextUtils.isEmpty(value)) {
            // With an FTB claim the IRN is always required when the card details are shown.
            if (hasFTBClaim) {
                setChildMedicareIrnError(getString(Strings.requiredFieldError))
                return true
            }
            // If only medicare number is present and medicare Irn is empty,
            // we need to set an error.
            var isError = false
            // Without an FTB claim, number and IRN are optional together but required as a pair.
            // For example, number "1234567890" with an empty IRN fails, while both empty passes
            // and clears the error.
            val medicareNumberNotEmpty =
                !TextUtils.isEmpty((medicareDetails.childCard as MedicareCard).number)
            // Only throw an error if medicare number is not empty
            if (medicareNumberNotEmpty) {
                isError = true
                setChildMedicareIrnError(getString(Strings.requiredFieldError))
            } else {
                isError = false
                setChildMedicareIrnError(null)
            }
            return isError
        }
        // Value is not empty. Clear error
        setChildMedicareIrnError(null)
        return false
    }

    /**
     * Returns true for out of validation of Child Medicare Number
     */
    fun validateChildMedicareNumber(): Boolean {
        // Only validate when child medicare number is shown
        val shouldShow = shouldShowMedicareCardDetails()
        if (!shouldShow) return false

        val value = (medicareDetails.childCard as MedicareCard).number
        if (TextUtils.isEmpty(value)) {
            if (hasFTBClaim) {
                setChildMedicareNumberError(getString(Strings.requiredFieldError))
                return true
            }
            // If only medicare Irn is present and medicare number is empty,
            // we need to set an error.
            var isError = false
            val medicareIrnNotEmpty =
                !TextUtils.isEmpty((medicareDetails.childCard as MedicareCard).irn)
            // Only throw an error if medicare Irn is not empty
            if (medicareIrnNotEmpty) {
                isError = true
                setChildMedicareNumberError(getString(Strings.requiredFieldError))
            } else {
                isError = false
                setChildMedicareNumberError(null)
            }
            return isError
        }

        // Check valid medicare number
        val isValidMedicareNumber = (medicareDetails.childCard as MedicareCard).isValidMedicareNumber
        if (!isValidMedicareNumber) {
            setChildMedicareNumberError(getString(Strings.invalidValueError))
            return true
        }
        // Value is not empty. Clear error
        setChildMedicareNumberError(null)
        return false
    }

    /**
     * Returns true for out of validation of Indigenous Origin
     */
    fun validateIndigenousOrigin(): Boolean {
        // Only validate when Indigenous origin is shown
        val shouldShow = shouldShowIndigenousOriginQuestion()
        // When the question is hidden the answer is not required, and any earlier error is left
        // unchanged.
        if (!shouldShow) return false

        // An answer of null or empty fails with the required-field error.
        if (TextUtils.isEmpty(medicareDetails.indigenousOrigin)) {
            setIndigenousOriginError(getString(Strings.requiredFieldError))
            return true
        }
        // Value is not empty. Clear error
        setIndigenousOriginError(null)
        return false
    }

    // The getter builds a new listener on each access; each one saves the edited text through
    // setChildMedicareNumber.
    val childMedicareNumberCallback: EditTextBinder.OnEditDoneListener
        get() {
            return object: EditTextBinder.OnEditDoneListener {
                override fun onEditDone(newText: String?) {
                    Logger.tag("MedicareDetailsScreen_First")
                        .debug("childMedicareNumberCallback with value:\$value")
                    // Save the entry
                    setChildMedicareNumber(newText)
                }
            }
        }

    // Same pattern for the IRN field, saving through setChildMedicareIrn.
    val childMedicareIrnCallback: EditTextBinder.OnEditDoneListener
        get() {
            return object: EditTextBinder.OnEditDoneListener {
                override fun onEditDone(newText: String?) {
                    Logger.tag("MedicareDetailsScreen_First")
                            .debug("childMedicareNumberCallback with value:\$value")
                    // Save the entry
                    setChildMedicareIrn(newText)
                }
            }
        }

    fun getChildMedicareIrn(): String? {
        // Returns null whenever no card exists, that is, when the child is not recorded as on a
        // card.
        return medicareDetails.childCard?.irn
    }

    fun getChildMedicareNumber(): String? {
        return medicareDetails.childCard?.number
    }

    fun getIndigenousOrigin(): String? {
        // Only return a value when the question is visible
        val shouldShow = shouldShowIndigenousOriginQuestion()
        // Returns null for a hidden question, which tells the view apart from an unanswered
        // visible one.
        if (!shouldShow) return null

        // An unanswered visible question shows the placeholder text instead of an empty value.
        return if (TextUtils.isEmpty(medicareDetails.indigenousOrigin) ) "Please select" else medicareDetails.indigenousOrigin
    }

    fun isSecondScreenValid(): Boolean {
        val application = DHSApplication.getInstance()
        // The second page's presentation model is shared through the session. It is created and
        // stored here on first use so later reads find the same instance.
        var screenPM = application.getStoredObject(
                "MedicareDetailsScreen_Second") as? MedicareDetailsScreen_Second
        if (screenPM == null) {
            screenPM = MedicareDetailsScreen_Second(context)
            application.setSessionObject(
                    "MedicareDetailsScreen_Second", screenPM)
        }
        // The second page counts as valid when at least one of its questions applies; otherwise
        // the flow skips it.
        val isValid = screenPM.isAnyQuestionApplicable()
        if (!isValid) {
            // The second screen has no applicable questions, so clear its answers.
            resetMedicareDetails()
        }
        return isValid
    }

    /**
     * Resets the answers that belong to the second Medicare details screen.
     */
    fun resetMedicareDetails() {
        // Card number is cleared only when a customer card exists. The other answers are set to
        // null whether or not they were set.
        medicareDetails.enrolChildForMedicare = null
        medicareDetails.customerCard?.number = null
        medicareDetails.addToSafetyNet = null
        medicareDetails.registerForEHealth = null
        medicareDetails.setNotWantEHealthForChild(null)
        medicareDetails.setUploadAllMedicareInformationConsent(null)
        medicareDetails.setUploadClaimsUnderMedicareConsent(null)
        medicareDetails.setUploadClaimsUnderPbsConsent(null)
        medicareDetails.setUploadImmunisationDetailsConsent(null)
    }

    companion object
}
