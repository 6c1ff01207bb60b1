/*
 * Backs the relationship-details step of adding a newborn. It reads the child's record and the
 * pre-filled customer facts from a stored AddNewborn object, exposes each answer, its question
 * text and its visibility as LiveData for binding, and writes the user's answers back into
 * ChildDetails. Option pickers, alerts and navigation are requested by posting events to the
 * EventBus, and the selection callbacks call the setters. Many getters also fill in defaults or
 * clear answers that no longer apply, so callers invoke them in dependency order: customer
 * relationship, then partner relationship, then the serial-number check. validateAndContinue
 * checks the serial number and may show a disability alert; navigateToNextScreen then picks the
 * passport or care screen.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.anb.model.ChildDetails
import au.gov.welsarix.elvinor.anb.model.Passport
import au.gov.welsarix.elvinor.anb.model.RelationshipsEnum
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.AlphabeticOptionsEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.events.KeyPressedEvent
import au.gov.welsarix.elvinor.common.events.OptionsEvent
import au.gov.welsarix.elvinor.common.model.KeyValue
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.presentationmodel.OnOptionSelectedListener
import au.gov.welsarix.elvinor.common.views.ToggleTextView
import de.greenrobot.event.EventBus
import app.shared.core.modules.anb.Anims
import app.shared.core.modules.anb.Strings
import app.core.common.ui.res.input.InputField
import shared.app.core.common.utils.view.VisibilityHelper
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class RelationshipDetailsScreen(context: Context) : CommonContextPM(context) {

    /**
     * Kept so updateLiveData can reapply the current error to serialNumberInput after the view is
     * rebound; it is cleared whenever a new serial number is entered.
     */
    private var serialNumberError: String? = null
    /**
     * Source of truth for the help panel; liveSerialNumberHelpShown only mirrors it as a View
     * visibility.
     */
    private var serialNumberHelpShown: Boolean = false

    private val _liveCustomerRelationship = MutableLiveData<String>()
    val liveCustomerRelationship: LiveData<String> = _liveCustomerRelationship

    private val _liveCustomerRelationshipQuestion = MutableLiveData<String>()
    val liveCustomerRelationshipQuestion: LiveData<String> = _liveCustomerRelationshipQuestion


    private val _livePartnerRelationship = MutableLiveData<String>()
    val livePartnerRelationship: LiveData<String> = _livePartnerRelationship

    private val _livePartnerRelationshipQuestion = MutableLiveData<String>()
    val livePartnerRelationshipQuestion: LiveData<String> = _livePartnerRelationshipQuestion

    /**
     * Visibility LiveData start as GONE and only show once updateLiveData or a setter posts a
     * computed value.
     */
    private val _livePartnerRelationshipQuestionVisible = MutableLiveData(View.GONE)
    val livePartnerRelationshipQuestionVisible: LiveData<Int> = _livePartnerRelationshipQuestionVisible


    private val _liveCountryOfBirth = MutableLiveData<String>()
    val liveCountryOfBirth: LiveData<String> = _liveCountryOfBirth

    private val _liveCountryOfBirthQuestion = MutableLiveData<String>()
    val liveCountryOfBirthQuestion: LiveData<String> = _liveCountryOfBirthQuestion


    private val _liveSerialNumberQuestionVisible = MutableLiveData(View.GONE)
    val liveSerialNumberQuestionVisible: LiveData<Int> = _liveSerialNumberQuestionVisible

    val serialNumberInput: InputField = InputField(4097,
        null,
        20,
        getString(Strings.serialNumberLabel),
        true)

    private val _liveSerialNumberHelpShown = MutableLiveData(View.GONE)
    val liveSerialNumberHelpShown: LiveData<Int> = _liveSerialNumberHelpShown


    private val _liveRegistered = MutableLiveData<Boolean>()
    val liveRegistered: LiveData<Boolean> = _liveRegistered

    private val _liveRegisteredQuestion = MutableLiveData<String>()
    val liveRegisteredQuestion: LiveData<String> = _liveRegisteredQuestion

    private val _liveRegisteredHelp = MutableLiveData<String>()
    val liveRegisteredHelp: LiveData<String> = _liveRegisteredHelp

    private val _liveRegisteredHelpVisible = MutableLiveData(true)
    val liveRegisteredHelpVisible: LiveData<Boolean> = _liveRegisteredHelpVisible

    /**
     * Each toggle listener forwards straight to its setter, which stores the answer in
     * ChildDetails and echoes it to the matching LiveData.
     */
    val registeredListener: ToggleTextView.OnCheckedChangeListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) {
            setRegistered(isChecked)
        }
    }

    private val _liveDisabled = MutableLiveData<Boolean>()
    val liveDisabled: LiveData<Boolean> = _liveDisabled

    private val _liveDisabledQuestion = MutableLiveData<String>()
    val liveDisabilityQuestion: LiveData<String> = _liveDisabledQuestion

    private val _liveDisabilityQuestionVisible = MutableLiveData(View.GONE)
    val liveDisabilityQuestionVisible: LiveData<Int> = _liveDisabilityQuestionVisible

    val disabledListener: ToggleTextView.OnCheckedChangeListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) {
            setDisabled(isChecked)
        }
    }

    private val _liveOverseas = MutableLiveData<Boolean>()
    val liveOverseas: LiveData<Boolean> = _liveOverseas

    private val _liveHasBeenOverseasQuestion = MutableLiveData<String>()
    val liveHasBeenOverseasQuestion: LiveData<String> = _liveHasBeenOverseasQuestion

    private val _liveHasBeenOverseasQuestionVisible = MutableLiveData(View.GONE)
    val liveHasBeenOverseasQuestionVisible: LiveData<Int> = _liveHasBeenOverseasQuestionVisible

    val overseasListener: ToggleTextView.OnCheckedChangeListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) {
            setOverseas(isChecked)
        }
    }


    /**
     * Fails with a ClassCastException at construction if the stored "AddNewborn" entry is missing
     * or of another type.
     */
    private val addNewborn: AddNewborn = DHSApplication.getInstance().getStoredObject("AddNewborn") as AddNewborn
    private val eventBus: EventBus = EventUtils.getInstance().eventBus
    /**
     * All answers on this screen are read from and written to this ChildDetails from the stored
     * AddNewborn.
     */
    private val childDetails: ChildDetails = addNewborn.childDetails

    /**
     * Fixed for the screen's lifetime from the pre-filled details; they choose which relationship
     * options are offered and which questions appear.
     */
    private val customerMale: Boolean
    private val primaryCarer: Boolean
    private val partnerMale: Boolean
    private val sameSex: Boolean
    private val partnered: Boolean
    private val partnerFirstName: String?

    init {
        val prepopDetails = addNewborn.prepopDetails
        if (prepopDetails != null) {
            customerMale = prepopDetails.isCustomerMale
            primaryCarer = prepopDetails.isPrimaryCarer
            partnerMale = prepopDetails.isPartnerMale
            sameSex = prepopDetails.isSameGenderAsPartner
            partnered = prepopDetails.hasPartnerCrn()
            partnerFirstName = prepopDetails.partnerFirstName
        } else {
            // With no pre-filled details, the screen asks to be finished, but construction still
            // has to assign every val, so neutral defaults follow.
            EventUtils.getInstance().eventBus.post(FinishEvent(true))

            customerMale = false
            primaryCarer = false
            partnerMale = false
            sameSex = false
            partnered = false
            partnerFirstName = EMPTY_STRING
        }
    }


    //region liveData
    fun updateLiveData() {
        // postValue hands values to the main thread later, so observers see them after this method
        // returns. getCustomerRelationship runs first because it may store a default that
        // getPartnerRelationship then looks up by name.
        _liveCustomerRelationship.postValue(getCustomerRelationship())
        _liveCustomerRelationshipQuestion.postValue(String.format(getString(Strings.customerRelationshipQuestion), childDetails.displayFirstName))

        _livePartnerRelationship.postValue(getPartnerRelationship())
        _livePartnerRelationshipQuestion.postValue(getPartnerRelationshipQuestion())
        _livePartnerRelationshipQuestionVisible.postValue(VisibilityHelper.toVisibility(isPartnered()))

        _liveCountryOfBirth.postValue(getCountryOfBirth())
        _liveCountryOfBirthQuestion.postValue(getString(Strings.countryOfBirthQuestion))

        // Runs after both relationship getters so their defaults are already stored; if not
        // required, this call also clears the stored serial number and hides the help.
        _liveSerialNumberQuestionVisible.postValue(VisibilityHelper.toVisibility(isSerialNumberRequired()))
        // A null stored serial number leaves whatever the input field already holds.
        getSerialNumber()?.let { hospSer -> serialNumberInput.setValue(hospSer) }
        serialNumberInput.setError(serialNumberError)
        _liveSerialNumberHelpShown.postValue(VisibilityHelper.toVisibility(serialNumberHelpShown))

        _liveRegistered.postValue(getRegistered())
        _liveRegisteredQuestion.postValue(getString(Strings.registeredQuestion))
        _liveRegisteredHelp.postValue(getString(Strings.registeredHelp))

        _liveDisabled.postValue(isDisabled())
        _liveDisabledQuestion.postValue(getString(Strings.disabilityQuestion))
        _liveDisabilityQuestionVisible.postValue(VisibilityHelper.toVisibility(isPrimaryCarer()))

        _liveOverseas.postValue(isOverseas())
        _liveHasBeenOverseasQuestion.postValue(getString(Strings.overseasQuestion))
        _liveHasBeenOverseasQuestionVisible.postValue(VisibilityHelper.toVisibility(isBornInAustralia()))
    }

    /**
     * Called when editing of the serial number field ends; the raw text goes through
     * setSerialNumber, which clears any error and turns an empty string into null.
     */
    fun createSerialNumberCallback(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(value: String?) {
                Logger.tag("RelationshipScreen").log("yourMedicareNumberCallback with value:\$value")
                setSerialNumber(value)
            }
        }
    }
    //endregion

    //region navigation
    fun createFragmentEvent(backTag: String, isSlideAnimation: Boolean): FragmentEvent {
        // When isSlideAnimation is false, each animation slot gets EMPTY (0) in place of an
        // animation resource.
        return FragmentEvent(backTag, false, true, true, if (isSlideAnimation) Anims.fragmentEnter else EMPTY,
            if (isSlideAnimation) Anims.fragmentExit else EMPTY,
            if (isSlideAnimation) Anims.fragmentPopEnter else EMPTY,
            if (isSlideAnimation) Anims.fragmentPopExit else EMPTY)
    }

    /**
     * Three outcomes. Born in Australia and has been overseas: make sure a Passport exists, then
     * go to passport details. Otherwise the passport is cleared and care details follows.
     */
    fun navigateToNextScreen() {
        if (isBornInAustralia()) {
            if (isOverseas() == true) {
                if (childDetails.passport == null) {
                    childDetails.passport = Passport()
                }

                eventBus.post(createFragmentEvent("PassportDetailsFragment", true))
            } else {
                childDetails.passport = null

                eventBus.post(createFragmentEvent("CareDetailsFragment", true))
            }
        } else {
            childDetails.passport = null

            eventBus.post(createFragmentEvent("CareDetailsFragment", true))
        }
    }
    //endregion

    //region customerRelationship
    fun showCustomerRelationships() {
        // Offers the relationships allowed for the customer's gender, same-sex status and
        // partnership; each option's key is the display name and its value the code.
        Logger.tag("RelationshipScreen").log("showCustomerRelationships")
        val aRelationships = RelationshipsEnum.getRelationships(sameSex, customerMale, partnered)
        val keyValues = ArrayList<KeyValue>()
        aRelationships.forEach({ aRelationship -> keyValues.add(KeyValue(aRelationship.nameVal, aRelationship.code)) })
        eventBus.post(OptionsEvent(getString(Strings.customerRelationshipOptionsTitle),
            keyValues,
            object : OnOptionSelectedListener {
                override fun onOptionSelected(value: KeyValue) {
                    val valueStr = value.key
                    // The key (display name) is what gets stored, because other methods look
                    // relationships up with findByName.
                    setCustomerRelationship(valueStr)
                    eventBus.post(KeyPressedEvent(1))
                }
            }))
    }

    fun getCustomerRelationship(): String {
        var customerRelationship = childDetails.customerRelationship

        // When nothing is stored yet, the first allowed relationship becomes the default and is
        // written back, so later lookups by name find a value.
        if (TextUtils.isEmpty(customerRelationship)) {
            customerRelationship =
                RelationshipsEnum.getRelationships(sameSex, customerMale, partnered)[0].nameVal
            childDetails.customerRelationship = customerRelationship
        }

        return customerRelationship
    }
    //endregion

    //region partnerRelationship
    fun getPartnerRelationship(): String? {
        // isPartnered also clears any stored partner relationship when there is no partner; the
        // result is then null.
        if (!isPartnered()) return null

        var partnerRelationship = childDetails.partnerRelationship

        if (TextUtils.isEmpty(partnerRelationship)) {
            // Partner options depend on the customer's stored relationship, so that must already
            // be set, which updateLiveData arranges by calling getCustomerRelationship first. The
            // first option is the default and is written back.
            partnerRelationship =
                RelationshipsEnum.findByName(childDetails.customerRelationship)!!.getPartnerRelationships(sameSex,
                    partnerMale)[0].nameVal
            childDetails.partnerRelationship = partnerRelationship
        }

        return partnerRelationship
    }

    fun getPartnerRelationshipQuestion(): String? {
        // Reads the field directly, so unlike isPartnered it clears nothing.
        if (!partnered) return null

        return String.format(getString(Strings.partnerRelationshipQuestion), partnerFirstName, childDetails.displayFirstName)
    }

    fun showPartnerRelationships() {
        Logger.tag("RelationshipScreen").log("showPartnerRelationships")
        // getCustomerRelationship here ensures a customer relationship exists before its partner
        // options are looked up.
        val aRelationships =
            RelationshipsEnum.findByName(getCustomerRelationship())!!.getPartnerRelationships(sameSex,
                partnerMale)
        val keyValues = ArrayList<KeyValue>()
        aRelationships.forEach({ aRelationship ->
            keyValues.add(KeyValue(aRelationship.nameVal,
                aRelationship.code))
        })
        eventBus.post(OptionsEvent(String.format(getString(Strings.partnerRelationshipOptionsTitle), partnerFirstName),
            keyValues,
            object : OnOptionSelectedListener {
                override fun onOptionSelected(value: KeyValue) {
                    val valueStr = value.key
                    setPartnerRelationship(valueStr)
                    eventBus.post(KeyPressedEvent(1))
                }
            }))
    }
    //endregion

    //region customerCountryOfBirth
    fun isBornInAustralia(): Boolean {
        // Trims leading and trailing characters up to and including space, then ignores case; for
        // example " australia " counts as Australia.
        val countryOfBirth = childDetails.countryOfBirth.trim { it <= ' ' }
        val isBornInAustralia = "Australia".equals(countryOfBirth, ignoreCase = true)

        // The overseas answer only applies to children born in Australia, so it is cleared
        // whenever this check fails.
        if (!isBornInAustralia) {
            childDetails.beenOverseas = null
        }

        return isBornInAustralia
    }

    /**
     * Never returns null: false when not born in Australia, otherwise the stored answer, with a
     * missing answer stored and returned as false.
     */
    fun isOverseas(): Boolean? {
        if (!isBornInAustralia()) return false

        var isOverseas = childDetails.beenOverseas

        if (isOverseas == null) {
            isOverseas = false
            childDetails.beenOverseas = isOverseas
        }

        return isOverseas
    }

    fun getCountryOfBirth(): String? {
        return childDetails.countryOfBirth
    }

    fun showCountries() {
        Logger.tag("RelationshipScreen").log("showCountries")
        // Uses the alphabetic picker with the country list held by AddNewborn; the chosen key is
        // stored as the country of birth.
        eventBus.post(AlphabeticOptionsEvent(getString(Strings.countryOfBirthQuestion),
            addNewborn.countries,
            object : OnOptionSelectedListener {
                override fun onOptionSelected(value: KeyValue) {
                    setCountryOfBirth(value.key)
                    eventBus.post(KeyPressedEvent(1))
                }
            }))
    }
    //endregion

    //region serialNumber
    fun isSerialNumberRequired(): Boolean {
        // Required only for children born on or after the pre-filled date, and then only if the
        // customer, or a partner when partnered, is a birth mother, biological father or partner
        // birth mother.
        var isSerialNumberRequired =
            addNewborn.childDetails.isBornOnOrAfter(addNewborn.prepopDetails.isisDate)

        if (isSerialNumberRequired) {
            isSerialNumberRequired =
                RelationshipsEnum.findByName(childDetails.customerRelationship) in listOf(RelationshipsEnum.BIRTH_MOTHER,
                    RelationshipsEnum.BIOLOGICAL_FATHER,
                    RelationshipsEnum.PARTNER_BIRTH_MOTHER)

            if (partnered) {
                val partnerRelationship = RelationshipsEnum.findByName(childDetails.partnerRelationship)
                // The partner check can only turn the requirement on. For example, a customer
                // relationship outside the list with a partner stored as BIRTH_MOTHER still gives
                // true.
                if (partnerRelationship in listOf(RelationshipsEnum.BIRTH_MOTHER,
                        RelationshipsEnum.BIOLOGICAL_FATHER,
                        RelationshipsEnum.PARTNER_BIRTH_MOTHER)) {
                    isSerialNumberRequired = true
                }
            }
        }

        // When not required, any stored serial number is dropped and the help panel hidden, so a
        // stale number never outlives a relationship change.
        if (!isSerialNumberRequired) {
            childDetails.setHospitalFormSerialNumber(null)
            setSerialNumberHelpShown(false)
        }

        return isSerialNumberRequired
    }

    fun getSerialNumber(): String? {
        return childDetails.getHospitalFormSerialNumber()
    }

    fun setSerialNumber(value: String?) {
        setSerialNumberError(null)
        // An empty string is stored as null so that "no answer" has one form.
        val validatedValue = if (TextUtils.isEmpty(value)) null else value
        childDetails.setHospitalFormSerialNumber(validatedValue)
    }

    fun setSerialNumberError(error: String?) {
        serialNumberError = error
        serialNumberInput.setError(serialNumberError)
    }

    fun setSerialNumberHelpShown(isShown: Boolean) {
        serialNumberHelpShown = isShown
        _liveSerialNumberHelpShown.postValue(VisibilityHelper.toVisibility(serialNumberHelpShown))
    }

    /**
     * The state flips first, so the icon shown matches the new state. The view must be an
     * IconTextView, or the cast throws.
     */
    fun toggleSerialNumberHelp(view: View) {
        setSerialNumberHelpShown(!serialNumberHelpShown)

        // Update the icon on press
        (view as IconTextView).setText(if (serialNumberHelpShown) Strings.helpShownIcon else Strings.helpHiddenIcon)
    }
    //endregion

    //region isPrimaryCarer
    fun isPrimaryCarer(): Boolean {
        // The disability answer only applies to primary carers, so it is cleared for anyone else.
        if (!primaryCarer) {
            childDetails.disabled = null
        }
        return primaryCarer
    }
    //endregion

    //region disabled
    fun isDisabled(): Boolean? {
        // Never returns null: false for non-primary carers, otherwise the stored answer, with a
        // missing answer stored as false.
        if (!isPrimaryCarer()) return false

        var isDisabled = childDetails.disabled
        if (isDisabled == null) {
            isDisabled = false
            childDetails.disabled = isDisabled
        }

        return isDisabled
    }
    //endregion

    //region isPartnered
    fun isPartnered(): Boolean {
        // Without a partner, any stored partner relationship is discarded.
        if (!partnered) {
            childDetails.partnerRelationship = null
        }

        return partnered
    }
    //endregion

    //region isRegistered
    fun getRegistered(): Boolean? {
        // A missing answer is stored and returned as false, so the toggle starts unchecked.
        var isRegistered = childDetails.birthRegistered
        if (isRegistered == null) {
            isRegistered = false
            childDetails.birthRegistered = false
        }

        return isRegistered
    }
    //endregion

    fun setCustomerRelationship(customerRelationship: String) {
        childDetails.customerRelationship = customerRelationship
        // Changing the customer relationship replaces the partner relationship with the first
        // option valid for it, discarding the earlier partner choice.
        if (partnered) {
            setPartnerRelationship(RelationshipsEnum.findByName(
                customerRelationship)!!.getPartnerRelationships(
                sameSex, partnerMale)[0].nameVal)
        }
        // The getter and the serial-number check rerun so the shown value and the question's
        // visibility reflect the new relationship.
        _liveCustomerRelationship.postValue(getCustomerRelationship())
        _liveSerialNumberQuestionVisible.postValue(VisibilityHelper.toVisibility(isSerialNumberRequired()))

    }

    fun setPartnerRelationship(partnerRelationship: String?) {
        childDetails.partnerRelationship = partnerRelationship
        _livePartnerRelationship.postValue(getPartnerRelationship())
        // The serial-number requirement depends on the partner relationship too, so visibility is
        // recomputed here.
        _liveSerialNumberQuestionVisible.postValue(VisibilityHelper.toVisibility(isSerialNumberRequired()))
    }

    fun setCountryOfBirth(countryOfBirth: String?) {
        childDetails.countryOfBirth = countryOfBirth
        _liveCountryOfBirth.postValue(countryOfBirth)
        // isOverseas runs after the country is stored; for a country other than Australia it
        // clears beenOverseas and posts false, then the overseas question is hidden.
        _liveOverseas.postValue(isOverseas())
        _liveHasBeenOverseasQuestionVisible.postValue(VisibilityHelper.toVisibility(isBornInAustralia()))
    }

    fun setRegistered(isRegistered: Boolean?) {
        childDetails.birthRegistered = isRegistered
        _liveRegistered.postValue(isRegistered)
    }

    fun setDisabled(isDisabled: Boolean?) {
        childDetails.disabled = isDisabled
        _liveDisabled.postValue(isDisabled)
    }

    fun setOverseas(isOverseas: Boolean?) {
        childDetails.beenOverseas = isOverseas
        _liveOverseas.postValue(isOverseas)
    }

    fun validateAndContinue() {
        // Valid when no number is required, when the field is empty, or when ChildDetails accepts
        // the number. For example, a required, non-empty number that fails
        // isValidHospitalFormSerialNumber sets the error text and stops here.
        val hasValidSerialNumber = !isSerialNumberRequired()
                || TextUtils.isEmpty(childDetails.getHospitalFormSerialNumber())
                || childDetails.isValidHospitalFormSerialNumber()

        setSerialNumberError(if (hasValidSerialNumber) null else getString(Strings.invalidSerialNumber))

        if (hasValidSerialNumber) {

            // A disabled child first gets an alert; navigation only happens from its button's
            // click callback, not right away.
            if (childDetails.disabled == true) {
                eventBus.post(AlertEvent(EMPTY_STRING,
                    getString(Strings.disabledAlertMessage),
                    false,
                    getString(Strings.alertPositiveButton),
                    false,
                    object : OnClickListener {
                        override fun onClick() {
                            navigateToNextScreen()
                        }
                    }))
            } else {
                navigateToNextScreen()
            }
        }
    }

    companion object {
        /**
         * EMPTY_STRING stands for blank text values; EMPTY is the 0 passed to FragmentEvent when
         * no animation is wanted.
         */
        private const val EMPTY_STRING = ""
        private const val EMPTY = 0
    }
}
