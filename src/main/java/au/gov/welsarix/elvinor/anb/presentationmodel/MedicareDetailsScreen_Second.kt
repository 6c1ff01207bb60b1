/*
 * Drives the Medicare and digital-health questions of an add-newborn flow. It reads the stored
 * AddNewborn object once, changes its MedicareDetails as the user answers, and exposes each
 * question's text, answer and visibility as LiveData for binding. The questions form a chain:
 * enrolment gates the parent's card number, the card number gates the safety-net and eHealth
 * questions, and eHealth registration gates the upload consents. So setters whose answer gates
 * later questions recompute everything further down. Each applicability check also normalizes the
 * model, clearing a hidden answer to null and giving a shown but unanswered one its default.
 * refreshAllLiveData must run to publish the question texts, and checkAndProceed validates before
 * posting a navigation event.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.anb.model.ChildDetails
import au.gov.welsarix.elvinor.anb.model.MedicareCard
import au.gov.welsarix.elvinor.anb.model.MedicareDetails
import au.gov.welsarix.elvinor.anb.model.ParentalLeavePayDetails
import au.gov.welsarix.elvinor.anb.model.RelationshipsEnum
import au.gov.welsarix.elvinor.anb.model.portal.PrepopDetails
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.views.ToggleTextView

import de.greenrobot.event.EventBus

import app.shared.core.modules.anb.Anims
import app.shared.core.modules.anb.Strings
import app.core.common.ui.res.input.InputField as StringTextBoxInputStructure
import app.common.core.lib.base.events.EventBusHolder
import shared.app.core.common.utils.view.VisibilityHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class MedicareDetailsScreen_Second(context: Context) : CommonContextPM(context) {

	private var eventBus: EventBus? = null
	private val addNewborn: AddNewborn
	/**
	 * These three flags are copied once at construction, so later changes to the prepop details
	 * are not seen by navigateToNextFragment or checkAndProceed.
	 */
	private val hasEarlyPPLClaim: Boolean
	private val primaryCarer: Boolean
	private val noJabNoPayEffective: Boolean
	/**
	 * Model objects taken from addNewborn in init. Every method dereferences them with !!, so they
	 * must be non-null for the screen to work.
	 */
	private var medicareDetails: MedicareDetails? = null
	private var childDetails: ChildDetails? = null
	private var parentalLeavePayDetails: ParentalLeavePayDetails? = null
	private var prepopDetails: PrepopDetails? = null

	/**
	 * Starts true and is never changed in this class.
	 */
	private val _liveShowHelpByDefault = MutableLiveData<Boolean?>(true)
	val liveShowHelpByDefault: LiveData<Boolean?> = _liveShowHelpByDefault
	val enrolChildForMedicareListener = ToggleTextView.OnCheckedChangeListener { _, isChecked ->
		setEnrolChildForMedicare(isChecked)
	}
	private val _liveEnrolChildForMedicare = MutableLiveData<Boolean?>()
	val liveEnrolChildForMedicare: LiveData<Boolean?> = _liveEnrolChildForMedicare
	private val _liveEnrolChildForMedicareQuestion = MutableLiveData<String?>()
	val liveEnrolChildForMedicareQuestion: LiveData<String?> = _liveEnrolChildForMedicareQuestion
	/**
	 * Every visibility holder starts as View.GONE until refreshAllLiveData or a setter posts a
	 * computed value.
	 */
	private val _liveEnrolChildForMedicareQuestionVisible = MutableLiveData<Int?>(View.GONE)
	val liveEnrolChildForMedicareQuestionVisible: LiveData<Int?> = _liveEnrolChildForMedicareQuestionVisible
	private val _liveYourMedicareNumberQuestionVisible = MutableLiveData<Int?>(View.GONE)
	val liveYourMedicareNumberQuestionVisible: LiveData<Int?> = _liveYourMedicareNumberQuestionVisible
	/**
	 * Kept so that refreshAllLiveData can reapply the last validation message to the input field.
	 */
	private var yourMedicareNumberError : String? = null
	val yourMedicareNumberInput = StringTextBoxInputStructure(
		2,
		null,
		10,
		getString(Strings.your_medicare_number_label),
		true,
	)

	private val _liveAddToMedicareSafetyNet = MutableLiveData<Boolean?>()
	val liveAddToMedicareSafetyNet: LiveData<Boolean?> = _liveAddToMedicareSafetyNet
	private val _liveAddToMedicareSafetyNetHelp = MutableLiveData<String?>()
	val liveAddToMedicareSafetyNetHelp: LiveData<String?> = _liveAddToMedicareSafetyNetHelp
	private val _liveAddToMedicareSafetyNetQuestion = MutableLiveData<String?>()
	val liveAddToMedicareSafetyNetQuestion: LiveData<String?> = _liveAddToMedicareSafetyNetQuestion
	private val _liveAddToMedicareSafetyNetQuestionVisible = MutableLiveData<Int?>(View.GONE)
	val liveAddToMedicareSafetyNetQuestionVisible: LiveData<Int?> = _liveAddToMedicareSafetyNetQuestionVisible
	val addToMedicareSafetyNetListener = ToggleTextView.OnCheckedChangeListener { _, isChecked ->
		setAddToMedicareSafetyNet(isChecked)
	}
	private val _liveRegisterForEHealthRecord = MutableLiveData<Boolean?>()
	val liveRegisterForEHealthRecord: LiveData<Boolean?> = _liveRegisterForEHealthRecord
	private val _liveRegisterForEHealthRecordQuestion = MutableLiveData<String?>()
	val liveRegisterForEHealthRecordQuestion: LiveData<String?> = _liveRegisterForEHealthRecordQuestion
	private val _liveRegisterForEHealthRecordQuestionVisible = MutableLiveData<Int?>(View.GONE)
	val liveRegisterForEHealthRecordQuestionVisible: LiveData<Int?> = _liveRegisterForEHealthRecordQuestionVisible
	val registerForEHealthRecordListener = ToggleTextView.OnCheckedChangeListener { _, isChecked ->
		setAddToEHealthRecord(isChecked)
	}
	private val _liveNotWantEHealthForChild = MutableLiveData<Boolean?>()
	val liveNotWantEHealthForChild: LiveData<Boolean?> = _liveNotWantEHealthForChild
	private val _liveNotWantEHealthForChildHelp = MutableLiveData<String?>()
	val liveNotWantEHealthForChildHelp: LiveData<String?> = _liveNotWantEHealthForChildHelp
	private val _liveNotWantEHealthForChildQuestion = MutableLiveData<String?>()
	val liveNotWantEHealthForChildQuestion: LiveData<String?> = _liveNotWantEHealthForChildQuestion
	private val _liveNotWantEHealthForChildQuestionVisible = MutableLiveData<Int?>(View.GONE)
	val liveNotWantEHealthForChildQuestionVisible: LiveData<Int?> = _liveNotWantEHealthForChildQuestionVisible
	val notWantEHealthForChildListener = ToggleTextView.OnCheckedChangeListener { _, isChecked ->
		setNotWantEHealthForChild(isChecked)
	}
	private val _liveUploadAllMedicareInformationConsent = MutableLiveData<Boolean?>()
	val liveUploadAllMedicareInformationConsent: LiveData<Boolean?> = _liveUploadAllMedicareInformationConsent
	private val _liveUploadAllMedicareInformationHelp = MutableLiveData<String?>()
	val liveUploadAllMedicareInformationHelp: LiveData<String?> = _liveUploadAllMedicareInformationHelp
	private val _liveUploadAllMedicareInformationQuestion = MutableLiveData<String?>()
	val liveUploadAllMedicareInformationQuestion: LiveData<String?> = _liveUploadAllMedicareInformationQuestion
	private val _liveUploadAllMedicareInformationQuestionVisible = MutableLiveData<Int?>(View.GONE)
	val liveUploadAllMedicareInformationQuestionVisible: LiveData<Int?> = _liveUploadAllMedicareInformationQuestionVisible
	val uploadAllMedicareInformationConsentListener = ToggleTextView.OnCheckedChangeListener { _, isChecked ->
		setUploadAllMedicareInformationConsent(isChecked)
	}
	/**
	 * A single visibility value controls the whole group of three itemised consents below it.
	 */
	private val _liveUploadMedicareInformationItemQuestionsVisible = MutableLiveData<Int?>(View.GONE)
	val liveUploadMedicareInformationItemQuestionsVisible: LiveData<Int?> = _liveUploadMedicareInformationItemQuestionsVisible
	private val _liveUploadClaimsUnderPbsConsent = MutableLiveData<Boolean?>()
	val liveUploadClaimsUnderPbsConsent: LiveData<Boolean?> = _liveUploadClaimsUnderPbsConsent
	private val _livePharmaceuticalBenefitSchemeQuestion = MutableLiveData<String?>()
	val livePharmaceuticalBenefitSchemeQuestion: LiveData<String?> = _livePharmaceuticalBenefitSchemeQuestion
	val uploadClaimsUnderPbsConsentListener = ToggleTextView.OnCheckedChangeListener { _, isChecked ->
		setUploadClaimsUnderPbsConsent(isChecked)
	}
	private val _liveUploadClaimsUnderMedicareConsent = MutableLiveData<Boolean?>()
	val liveUploadClaimsUnderMedicareConsent: LiveData<Boolean?> = _liveUploadClaimsUnderMedicareConsent
	private val _liveMedicareBenefitScheduleQuestion = MutableLiveData<String?>()
	val liveMedicareBenefitScheduleQuestion: LiveData<String?> = _liveMedicareBenefitScheduleQuestion
	val uploadClaimsUnderMedicareConsentListener = ToggleTextView.OnCheckedChangeListener { _, isChecked ->
		setUploadClaimsUnderMedicareConsent(isChecked)
	}
	private val _liveUploadImmunisationDetailsConsent = MutableLiveData<Boolean?>()
	val liveUploadImmunisationDetailsConsent: LiveData<Boolean?> = _liveUploadImmunisationDetailsConsent
	private val _liveImmunisationDetailsQuestion = MutableLiveData<String?>()
	val liveImmunisationDetailsQuestion: LiveData<String?> = _liveImmunisationDetailsQuestion
	val uploadImmunisationDetailsConsentListener = ToggleTextView.OnCheckedChangeListener { _, isChecked ->
		setUploadImmunisationDetailsConsent(isChecked)
	}

	init {
		eventBus = EventBusHolder.getInstance().eventBus
		// The cast throws if nothing, or another type, is stored under this key, so the AddNewborn
		// object must be stored before the screen is built.
		addNewborn = DHSApplication.getInstance()
			.getStoredObject("AddNewborn") as AddNewborn
		hasEarlyPPLClaim = addNewborn.prepopDetails.isHasEarlyPPLClaim
		primaryCarer = addNewborn.prepopDetails.isPrimaryCarer
		noJabNoPayEffective = addNewborn.prepopDetails.isPastNoJabNoPayLegoDate
		this.childDetails = addNewborn.childDetails
		this.parentalLeavePayDetails = addNewborn.parentalLeavePayDetails
		this.medicareDetails = addNewborn.medicareDetails
		this.prepopDetails = addNewborn.prepopDetails
	}

	/**
	 * Stores the answer, then recomputes everything that depends on it. The card-number check runs
	 * first because it creates or clears the parent's card, and the safety-net and eHealth checks
	 * then read that card through medicareCardNumber and the birth-mother properties.
	 */
	fun setEnrolChildForMedicare(enrolChildForMedicare: Boolean?) {
		medicareDetails!!.enrolChildForMedicare = enrolChildForMedicare
		_liveEnrolChildForMedicare.postValue(enrolChildForMedicare)

		_liveYourMedicareNumberQuestionVisible.postValue(VisibilityHelper.toVisibility(isYourMedicareNumberQuestionApplicable()))
		_liveAddToMedicareSafetyNetQuestionVisible.postValue(VisibilityHelper.toVisibility(isAddToMedicareSafetyNetApplicable()))
		_liveRegisterForEHealthRecordQuestionVisible.postValue(VisibilityHelper.toVisibility(isRegisterForEHealthRecordApplicable()))
		_liveNotWantEHealthForChildQuestionVisible.postValue(VisibilityHelper.toVisibility(isNotWantEHealthForChildApplicable()))

		_liveUploadAllMedicareInformationConsent.postValue(resolveUploadAllMedicareInformationConsent())
		_liveUploadAllMedicareInformationQuestionVisible.postValue(VisibilityHelper.toVisibility(isUploadAllMedicareInformationApplicable()))
		_liveUploadMedicareInformationItemQuestionsVisible.postValue(VisibilityHelper.toVisibility(isUploadMedicareInformationItemQuestionsApplicable()))
	}

	/**
	 * Enabled only when childEligibleForMedicare is exactly true. A null or false clears the
	 * enrolment answer, and an enabled but unanswered question defaults to true;
	 * resolveEnrolChildForMedicare and isAnyQuestionApplicable depend on this side effect.
	 */
	fun isEnrolChildForMedicareEnabled() : Boolean {
		val enabled = medicareDetails!!.childEligibleForMedicare == true
		if (!enabled) {
			medicareDetails!!.enrolChildForMedicare = null
		}
		else if (medicareDetails!!.enrolChildForMedicare == null) {
			medicareDetails!!.enrolChildForMedicare = true
		}
		return enabled
	}

	/**
	 * Example: eligible true and answer null, so the call above stores true and true is returned;
	 * eligible null returns false and leaves the answer null.
	 */
	fun resolveEnrolChildForMedicare(): Boolean {
		return if (!isEnrolChildForMedicareEnabled()) {
			false
		} else true == medicareDetails!!.enrolChildForMedicare
	}

	/**
	 * Called with the edited text from yourMedicareNumberCallback, and with null from
	 * isYourMedicareNumberQuestionApplicable when that question hides.
	 */
	fun setMedicareCardNumber(value: String?) {
		var value = value
		// An empty string is treated as no number, so the dependent questions see the card as
		// blank.
		if(TextUtils.isEmpty(value)) {
			value = null
		}
		// The number is stored only when a card object exists, and
		// isYourMedicareNumberQuestionApplicable creates one whenever the question is shown.
		if (medicareDetails!!.customerCard != null) {
			val medicareCard: MedicareCard = medicareDetails!!.customerCard
			medicareCard.setNumber(value)
		}
		// Each edit clears the previous validation message; validateMedicareCardNumber sets it
		// again.
		setYourMedicareNumberError(null)

		// Only a non-null value is written to the input field; a null leaves the field's current
		// text as it is.
		if (value != null) {
			yourMedicareNumberInput.setValue(value)
		}

		// The safety-net, eHealth and upload questions all depend on whether a card number is
		// present, so each one is recomputed here.
		_liveAddToMedicareSafetyNet.postValue(resolveAddToMedicareSafetyNet())
		_liveAddToMedicareSafetyNetQuestionVisible.postValue(VisibilityHelper.toVisibility(isAddToMedicareSafetyNetApplicable()))

		_liveRegisterForEHealthRecord.postValue(resolveRegisterForEHealthRecord())
		_liveRegisterForEHealthRecordQuestionVisible.postValue(VisibilityHelper.toVisibility(isRegisterForEHealthRecordApplicable()))

		_liveNotWantEHealthForChild.postValue(resolveNotWantEHealthForChild())
		_liveNotWantEHealthForChildQuestionVisible.postValue(VisibilityHelper.toVisibility(isNotWantEHealthForChildApplicable()))

		_liveUploadAllMedicareInformationConsent.postValue(resolveUploadAllMedicareInformationConsent())
		_liveUploadAllMedicareInformationQuestionVisible.postValue(VisibilityHelper.toVisibility(isUploadAllMedicareInformationApplicable()))
		_liveUploadMedicareInformationItemQuestionsVisible.postValue(VisibilityHelper.toVisibility(isUploadMedicareInformationItemQuestionsApplicable()))
	}

	/**
	 * Shown only when enrolment is explicitly true and the child passes isBornOnOrAfter against
	 * prepopDetails.isisDate. When hidden, the card is removed and setMedicareCardNumber(null)
	 * refreshes the dependent questions. This does not recurse, because setMedicareCardNumber
	 * never calls back into this method. When shown without a card, an empty MedicareCard is
	 * created so later edits have a place to be stored.
	 */
	fun isYourMedicareNumberQuestionApplicable(): Boolean {
		val shown = (medicareDetails!!.enrolChildForMedicare == true && childDetails!!.isBornOnOrAfter( addNewborn.prepopDetails.isisDate))
		if (!shown) {
			medicareDetails!!.customerCard = null
			setMedicareCardNumber(null)
		} else if (medicareDetails!!.customerCard == null) {
			medicareDetails!!.customerCard = MedicareCard()
		}
		return shown
	}

	/**
	 * Shown once the parent's card holds a non-empty number. An unanswered choice defaults to
	 * true, and the answer is cleared to null when hidden.
	 */
	fun isAddToMedicareSafetyNetApplicable(): Boolean {
		val shown = !TextUtils.isEmpty(medicareCardNumber)
		if (!shown) {
			medicareDetails!!.addToSafetyNet = null
		} else if (medicareDetails!!.addToSafetyNet == null) {
			medicareDetails!!.addToSafetyNet = true
		}
		return shown
	}

	/**
	 * Anything other than an explicit false counts as yes, which matches the default of true.
	 */
	fun resolveAddToMedicareSafetyNet(): Boolean {
		return if (!isAddToMedicareSafetyNetApplicable()) {
			false
		} else false != medicareDetails!!.addToSafetyNet
	}

	/**
	 * Only this answer's LiveData is updated, since no other question reads addToSafetyNet.
	 */
	fun setAddToMedicareSafetyNet(addToMedicareSafetyNet: Boolean?) {
		medicareDetails!!.addToSafetyNet = addToMedicareSafetyNet
		_liveAddToMedicareSafetyNet.postValue(addToMedicareSafetyNet)
	}

	/**
	 * Shown for a birth mother with a card number whose digitalHealthOptOutLego flag is false. The
	 * answer defaults to registering (true).
	 */
	fun isRegisterForEHealthRecordApplicable(): Boolean {
		val shown = isNonPrepopBirthMother
		if (!shown) {
			medicareDetails!!.registerForEHealth = null
		} else if (medicareDetails!!.registerForEHealth == null) {
			medicareDetails!!.registerForEHealth = true
		}
		return shown
	}

	fun resolveRegisterForEHealthRecord(): Boolean {
		return if (!isRegisterForEHealthRecordApplicable()) {
			false
		} else false != medicareDetails!!.registerForEHealth
	}

	fun setAddToEHealthRecord(addToEHealthRecord: Boolean?) {
		medicareDetails!!.registerForEHealth = addToEHealthRecord
		_liveRegisterForEHealthRecord.postValue(addToEHealthRecord)

		// N.B. Uploading to your eHealth record requires being registered for eHealth -
		//      - changes to that setting have big side impact on our uploading to record

		_liveUploadAllMedicareInformationConsent.postValue(resolveUploadAllMedicareInformationConsent())
		// Example: switching registration to false hides the upload-all question, clears its
		// consent to null, and also hides and clears the itemised consents.
		_liveUploadAllMedicareInformationQuestionVisible.postValue(VisibilityHelper.toVisibility(isUploadAllMedicareInformationApplicable()))
		_liveUploadMedicareInformationItemQuestionsVisible.postValue(VisibilityHelper.toVisibility(isUploadMedicareInformationItemQuestionsApplicable()))
	}

	/**
	 * The counterpart of the registration question, shown only when digitalHealthOptOutLego is
	 * true, so at most one of the two is shown for a given birth mother. Unlike the other answers,
	 * this one defaults to false.
	 */
	fun isNotWantEHealthForChildApplicable(): Boolean {
		val shown = isPrepopBirthMother
		if (!shown) {
			medicareDetails!!.notWantEHealthForChild = null
		} else if (medicareDetails!!.notWantEHealthForChild == null) {
			medicareDetails!!.notWantEHealthForChild = false
		}
		return shown
	}

	/**
	 * Only an explicit true counts, so an unanswered question resolves to false.
	 */
	fun resolveNotWantEHealthForChild(): Boolean {
		return if (!isNotWantEHealthForChildApplicable()) {
			false
		} else true == medicareDetails!!.notWantEHealthForChild
	}

	fun setNotWantEHealthForChild(notWantEHealthForChild: Boolean?) {
		medicareDetails!!.notWantEHealthForChild = notWantEHealthForChild
		_liveNotWantEHealthForChild.postValue(notWantEHealthForChild)
	}

	/**
	 * Needs a non-prepop birth mother whose resolved registration is true. The consent defaults to
	 * true when first shown and is cleared when hidden.
	 */
	fun isUploadAllMedicareInformationApplicable(): Boolean {
		val shown = (isNonPrepopBirthMother
			&& (true == resolveRegisterForEHealthRecord())
			&& prepopDetails?.digitalHealthOptOutLego == false)
		if (!shown) {
			medicareDetails!!.uploadAllMedicareInformationConsent = null
		} else if (medicareDetails!!.uploadAllMedicareInformationConsent == null) {
			medicareDetails!!.uploadAllMedicareInformationConsent = true
		}
		return shown
	}

	/**
	 * Returns false when hidden. Otherwise it returns the stored consent, with null treated as
	 * true and stored as true.
	 */
	fun resolveUploadAllMedicareInformationConsent(): Boolean {
		if (!isUploadAllMedicareInformationApplicable()) {
			return false
		}
		var confirmation = medicareDetails!!.uploadAllMedicareInformationConsent
		if (confirmation == null) {
			medicareDetails!!.uploadAllMedicareInformationConsent = true
			confirmation = true // default to true
		}
		return confirmation
	}

	/**
	 * Posts the resolved consent rather than the raw argument. Item visibility is recomputed
	 * before the three item resolvers, so their unanswered items are defaulted first. Example:
	 * unticking upload-all shows the item group, fills each unanswered item with true, and posts
	 * true for all three. Ticking it again clears the items, after which the resolvers store and
	 * post true for each.
	 */
	fun setUploadAllMedicareInformationConsent(uploadAllMedicareInformationConsent: Boolean?) {
		medicareDetails!!.uploadAllMedicareInformationConsent = uploadAllMedicareInformationConsent
		_liveUploadAllMedicareInformationConsent.postValue(resolveUploadAllMedicareInformationConsent())
		_liveUploadMedicareInformationItemQuestionsVisible.postValue(VisibilityHelper.toVisibility(isUploadMedicareInformationItemQuestionsApplicable()))

		_liveUploadClaimsUnderPbsConsent.postValue(resolveUploadClaimsUnderPbsConsent())
		_liveUploadClaimsUnderMedicareConsent.postValue(resolveUploadClaimsUnderMedicareConsent())
		_liveUploadImmunisationDetailsConsent.postValue(resolveUploadImmunisationDetailsConsent())
	}

	/**
	 * Relies on || short-circuiting: once one check is true, the later checks and their
	 * normalizing side effects do not run. Example: an eligible child returns true at the first
	 * check without touching the safety-net or eHealth answers.
	 */
	fun isAnyQuestionApplicable(): Boolean {
		return isEnrolChildForMedicareEnabled()
			|| isYourMedicareNumberQuestionApplicable()
			|| isAddToMedicareSafetyNetApplicable()
			|| isRegisterForEHealthRecordApplicable()
			|| isNotWantEHealthForChildApplicable()
			|| isUploadAllMedicareInformationApplicable()
			|| isUploadMedicareInformationItemQuestionsApplicable()
	}

	/**
	 * Shown only while the upload-all question is shown and its consent is false. Each unanswered
	 * item defaults to true, and all three are cleared to null when hidden.
	 */
	fun isUploadMedicareInformationItemQuestionsApplicable(): Boolean {
		val shown = (isUploadAllMedicareInformationApplicable()
			&& false == resolveUploadAllMedicareInformationConsent()
			&& prepopDetails?.digitalHealthOptOutLego == false)
		if (!shown) {
			medicareDetails!!.uploadClaimsUnderPbsConsent = null
			medicareDetails!!.uploadClaimsUnderMedicareConsent = null
			medicareDetails!!.uploadImmunisationDetailsConsent = null
		} else {
            if (medicareDetails!!.uploadClaimsUnderPbsConsent == null) {
				medicareDetails!!.uploadClaimsUnderPbsConsent = true
            }
            if (medicareDetails!!.uploadClaimsUnderMedicareConsent == null) {
				medicareDetails!!.uploadClaimsUnderMedicareConsent = true
            }
            if (medicareDetails!!.uploadImmunisationDetailsConsent == null) {
				medicareDetails!!.uploadImmunisationDetailsConsent = true
            }
		}
		return shown
	}

	/**
	 * Can return null when upload-all is shown but declined and the item has not yet been
	 * defaulted by the item visibility check.
	 */
	fun resolveUploadClaimsUnderPbsConsent(): Boolean? {
		if (!isUploadAllMedicareInformationApplicable()) {
			return false
		}
		// consenting to upload everything includes this item
		if (true == resolveUploadAllMedicareInformationConsent()) {
			medicareDetails!!.uploadClaimsUnderPbsConsent = true
		}
		return medicareDetails!!.uploadClaimsUnderPbsConsent
	}

	/**
	 * While upload-all is consented, the resolver overrides the argument and stores true. While
	 * upload-all is hidden, false is posted but the argument stays in the model.
	 */
	fun setUploadClaimsUnderPbsConsent(uploadClaimsUnderPbsConsent: Boolean?) {
		medicareDetails!!.uploadClaimsUnderPbsConsent = uploadClaimsUnderPbsConsent
		_liveUploadClaimsUnderPbsConsent.postValue(resolveUploadClaimsUnderPbsConsent())
	}

	/**
	 * Unlike the PBS and immunisation resolvers, this one is not forced to true by the upload-all
	 * consent. A null answer is stored and returned as true instead, so the result is never null.
	 */
	fun resolveUploadClaimsUnderMedicareConsent(): Boolean {
		if (!isUploadAllMedicareInformationApplicable()) {
			return false
		}
		var confirmation = medicareDetails!!.uploadClaimsUnderMedicareConsent
		if (confirmation == null) {
			medicareDetails!!.uploadClaimsUnderMedicareConsent = true
			confirmation = true // default to true
		}
		return confirmation
	}

	fun setUploadClaimsUnderMedicareConsent(uploadClaimsUnderMedicareConsent: Boolean?) {
		medicareDetails!!.uploadClaimsUnderMedicareConsent = uploadClaimsUnderMedicareConsent
		_liveUploadClaimsUnderMedicareConsent.postValue(resolveUploadClaimsUnderMedicareConsent())
	}

	/**
	 * Follows the same rules as the PBS item: it is forced to true under the upload-all consent
	 * and otherwise returns the stored answer, which can be null.
	 */
	fun resolveUploadImmunisationDetailsConsent(): Boolean? {
		if (!isUploadAllMedicareInformationApplicable()) {
			return false
		}
		// consenting to upload everything includes this item
		if (true == resolveUploadAllMedicareInformationConsent()) {
			medicareDetails!!.uploadImmunisationDetailsConsent = true
		}
		return medicareDetails!!.uploadImmunisationDetailsConsent
	}

	fun setUploadImmunisationDetailsConsent(uploadImmunisationDetailsConsent: Boolean?) {
		medicareDetails!!.uploadImmunisationDetailsConsent = uploadImmunisationDetailsConsent
		_liveUploadImmunisationDetailsConsent.postValue(resolveUploadImmunisationDetailsConsent())
	}

	/**
	 * Null when the parent has no card or the card has no number. Callers test it with
	 * TextUtils.isEmpty, so null and empty are treated alike.
	 */
	val medicareCardNumber: String?
		get() {
			val medicareCard: MedicareCard? = medicareDetails!!.customerCard
			return medicareCard?.number
		}

	/**
	 * Read only by the birth-mother properties, as one of the two numbers that qualify for the
	 * eHealth questions.
	 */
	val childMedicareCardNumber: String?
		get() {
			val medicareCard: MedicareCard? = medicareDetails!!.childCard
			return medicareCard?.number
		}

	/**
	 * Builds a new listener on each call. Every completed edit goes through setMedicareCardNumber,
	 * which clears the error and refreshes the dependent questions.
	 */
	fun yourMedicareNumberCallback() : EditTextBinder.OnEditDoneListener {
		return object : EditTextBinder.OnEditDoneListener {
			override fun onEditDone(value: String?) {
				Logger.tag("MedicareDetailsScreen_Second")
					.debug("yourMedicareNumberCallback with value:\$value")
				setMedicareCardNumber(value)
			}
		}
	}

	/**
	 * A null prepopDetails, or a null flag, makes this false, because the comparison is against an
	 * explicit true.
	 */
	val isPrepopBirthMother: Boolean
		get() {
			val relationship = childDetails!!.customerRelationship
			return if (RelationshipsEnum.findByName(relationship) == RelationshipsEnum.BIRTH_MOTHER) {
				prepopDetails?.digitalHealthOptOutLego == true && (!TextUtils.isEmpty(childMedicareCardNumber)
					|| !TextUtils.isEmpty(medicareCardNumber))
			} else false
		}

	/**
	 * Example: a birth mother with flag false, a parent number and no child card gives true here.
	 * With flag true, it gives false here and true in isPrepopBirthMother.
	 */
	val isNonPrepopBirthMother: Boolean
		get() {
			val relationship = childDetails!!.customerRelationship
			return if (RelationshipsEnum.findByName(relationship) == RelationshipsEnum.BIRTH_MOTHER) {
				prepopDetails?.digitalHealthOptOutLego == false && (!TextUtils.isEmpty(childMedicareCardNumber)
					|| !TextUtils.isEmpty(medicareCardNumber))
			} else false
		}

	/**
	 * Question texts are posted only here, so the screen needs this call before its labels appear.
	 * Enrolment is resolved first and the card-number check right after, so the parent card exists
	 * or is cleared before the card-dependent questions read it. postValue delivers on the main
	 * thread later, and observers see only the latest value of each LiveData.
	 */
	fun refreshAllLiveData() {
		_liveEnrolChildForMedicare.postValue(resolveEnrolChildForMedicare())
		_liveEnrolChildForMedicareQuestion.postValue(getString(Strings.enrol_child_for_medicare_question))
		_liveEnrolChildForMedicareQuestionVisible.postValue(VisibilityHelper.toVisibility(isEnrolChildForMedicareEnabled()))

		_liveYourMedicareNumberQuestionVisible.postValue(VisibilityHelper.toVisibility(isYourMedicareNumberQuestionApplicable()))
		val medicareNumber = medicareCardNumber
		if (medicareNumber != null) {
			yourMedicareNumberInput.setValue(medicareNumber)
		}
		// Reapplies the last validation message, which may be null.
		yourMedicareNumberInput.setError(yourMedicareNumberError)

		_liveAddToMedicareSafetyNet.postValue(resolveAddToMedicareSafetyNet())
		_liveAddToMedicareSafetyNetHelp.postValue(getString(Strings.add_to_medicare_safety_net_help))
		_liveAddToMedicareSafetyNetQuestion.postValue(getString(Strings.add_to_medicare_safety_net_question))
		_liveAddToMedicareSafetyNetQuestionVisible.postValue(VisibilityHelper.toVisibility(isAddToMedicareSafetyNetApplicable()))

		_liveRegisterForEHealthRecord.postValue(resolveRegisterForEHealthRecord())
		_liveRegisterForEHealthRecordQuestion.postValue(getString(Strings.register_for_ehealth_record_question))
		_liveRegisterForEHealthRecordQuestionVisible.postValue(VisibilityHelper.toVisibility(isRegisterForEHealthRecordApplicable()))

		_liveNotWantEHealthForChild.postValue(resolveNotWantEHealthForChild())
		_liveNotWantEHealthForChildHelp.postValue(getString(Strings.not_want_ehealth_for_child_help))
		_liveNotWantEHealthForChildQuestion.postValue(getString(Strings.not_want_ehealth_for_child_question))
		_liveNotWantEHealthForChildQuestionVisible.postValue(VisibilityHelper.toVisibility(isNotWantEHealthForChildApplicable()))

		_liveUploadAllMedicareInformationConsent.postValue(resolveUploadAllMedicareInformationConsent())
		_liveUploadAllMedicareInformationHelp.postValue(getString(Strings.upload_all_medicare_information_help))
		_liveUploadAllMedicareInformationQuestion.postValue(getString(Strings.upload_all_medicare_information_question))
		_liveUploadAllMedicareInformationQuestionVisible.postValue(VisibilityHelper.toVisibility(isUploadAllMedicareInformationApplicable()))
		_liveUploadMedicareInformationItemQuestionsVisible.postValue(VisibilityHelper.toVisibility(isUploadMedicareInformationItemQuestionsApplicable()))

		_liveUploadClaimsUnderPbsConsent.postValue(resolveUploadClaimsUnderPbsConsent())
		_livePharmaceuticalBenefitSchemeQuestion.postValue(getString(Strings.pharmaceutical_benefit_scheme_question))

		_liveUploadClaimsUnderMedicareConsent.postValue(resolveUploadClaimsUnderMedicareConsent())
		_liveMedicareBenefitScheduleQuestion.postValue(getString(Strings.medicare_benefit_schedule_question))

		_liveUploadImmunisationDetailsConsent.postValue(resolveUploadImmunisationDetailsConsent())
		_liveImmunisationDetailsQuestion.postValue(getString(Strings.immunisation_details_question))
	}

	/**
	 * Goes to the parental leave pay screen only for an early claim where the parent is claiming
	 * pay and is not the primary carer. Otherwise it clears three parental-leave answers before
	 * moving to review and submit.
	 */
	fun navigateToNextFragment() {
		// A null claimingParentalLeavePay counts as not claiming.
		val claimingParentalLeavePay = true == parentalLeavePayDetails!!.claimingParentalLeavePay
		if (hasEarlyPPLClaim && claimingParentalLeavePay && !primaryCarer) {
			eventBus!!.post(
				FragmentEvent(
					"ParentalLeavePayDetailsFragment",
					false,
					true,
					true,
					Anims.fragment_enter,
					Anims.fragment_exit,
					Anims.fragment_pop_enter,
					Anims.fragment_pop_exit
				)
			)
		} else {
			parentalLeavePayDetails!!.childForAdoptionOrSurrogacyArrangement = null
			parentalLeavePayDetails!!.childRemovedFromYourCare = null
			parentalLeavePayDetails!!.partnerThePrimaryCarer = null
			eventBus!!.post(
				FragmentEvent(
					"ReviewAndSubmitFragment",
					false,
					true,
					true,
					Anims.fragment_enter,
					Anims.fragment_exit,
					Anims.fragment_pop_enter,
					Anims.fragment_pop_exit
				)
			)
		}
	}

	/**
	 * Returns true when there is an error, so false lets the screen continue; a hidden question
	 * counts as no error.
	 */
	fun validateMedicareCardNumber(): Boolean {
		// Nothing to validate while the "your Medicare card number" question is hidden.
		if (!isYourMedicareNumberQuestionApplicable()) return false

		// Non-null here, because the applicability check above creates the card whenever the
		// question is shown.
		val medicareCard: MedicareCard = medicareDetails!!.customerCard
		if (TextUtils.isEmpty(medicareCard.number)) {
			setYourMedicareNumberError(getString(Strings.medicare_number_required_error))
			return true
		}
		// The format rules are in MedicareCard.isValidMedicareNumber. This code only maps that
		// result to a message, and clears the message when the number is valid.
		val error = !medicareCard.isValidMedicareNumber
		setYourMedicareNumberError(if(error) getString(Strings.medicare_number_invalid_error) else null)
		return error
	}

	/**
	 * Stores the message for refreshAllLiveData and shows it on the input at once; null removes
	 * it.
	 */
	fun setYourMedicareNumberError(yourMedicareNumberError: String?) {
		this.yourMedicareNumberError = yourMedicareNumberError
		yourMedicareNumberInput.setError(this.yourMedicareNumberError)
	}

	/**
	 * Navigation happens only when validation found no error. If the child is eligible, the parent
	 * declined enrolment and noJabNoPayEffective is set, an alert is shown first, and the callback
	 * passed to AlertEvent navigates on. The alert's text depends on whether the child was born on
	 * or after isisDate. In every other case, navigation is immediate.
	 */
	fun checkAndProceed() {
		if (!validateMedicareCardNumber()) {
			when {
				resolveEnrolChildForMedicare() == false
					&& medicareDetails!!.childEligibleForMedicare == true
					&& noJabNoPayEffective -> {
					val description = getString(
						if (childDetails!!.isBornOnOrAfter( addNewborn.prepopDetails.isisDate)
						) Strings.not_enrolled_born_on_or_after_message
						else Strings.not_enrolled_born_before_message
					)
					eventBus!!.post(AlertEvent(
							"", description, true, getString(Strings.alert_confirm_button),
							false
						) { navigateToNextFragment() })
				}
				else ->
					navigateToNextFragment()
			}
		}
	}

	companion object
}
