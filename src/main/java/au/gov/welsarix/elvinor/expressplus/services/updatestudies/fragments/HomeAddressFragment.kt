/*
 * Collects a student's home address: whether they live in Australia and, if so, street lines,
 * town, state and postcode. On first creation the fields are prefilled from the pending new
 * course's HomeAddressForm, or else from the saved home address, and the address fields are shown
 * or hidden by the yes/no answer. Tapping the check icon runs the field validators. An Australian
 * address is then sent to the AddressValidationService, and the result is handled on the UI
 * thread; a non-Australian answer skips that call. Either way a HomeAddressForm is stored on the
 * pending course before navigateNext moves to the previous-study screen or adopts the pending
 * course and pops back.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsHelper
import app.databinding.HomeAddressBinding
import app.quanolin.network.AddressValidationService
import app.quanolin.network.QuanoLinService
import au.gov.welsarix.elvinor.common.events.SNAEvent
import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.AddressValidationResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.AllowanceType
import au.gov.welsarix.elvinor.library.updatestudies.model.HomeAddressForm
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task

/**
 * Captures the home address details of the student
 *
 */
class HomeAddressFragment : BaseFragment() {

    private lateinit var binding: HomeAddressBinding
    private lateinit var helper: UpdateStudyFormHelper
    /**
     * Public and mutable, so another AddressValidationService can be assigned before a submission;
     * defaults to QuanoLinService over a new HttpConnectionManager.
     */
    var service: AddressValidationService = QuanoLinService(HttpConnectionManager())


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeAddressBinding.inflate(layoutInflater, container, false)
        helper = UpdateStudyFormHelper(requireActivity())
        binding.actionBar.titleView.setText(R.string.home_address_title)
        setupFields()
        // Prefill only happens on first creation; when the fragment is recreated with a saved
        // state bundle the model is not reapplied to the fields.
        if (savedInstanceState == null) {
            // Pending course data takes precedence over the saved home address
            val structuredAddress = loadPendingHomeAddress()
            if (!structuredAddress) {
                loadSavedHomeAddress();
            }
        }
        // Runs on every creation and throws if the courses information has no homeAddressInfo.
        updateVisibility()
        return binding.root
    }

    override fun getHelpResource(): Int {
        return R.raw.update_studies_help_add
    }

    override fun getNavigationResource(): Int {
        return R.xml.navigational_back_done
    }

    override fun onItemSelected(item: Item): Boolean {
        // The check icon is matched by comparing icon strings; any other item, such as back, goes
        // to the base class.
        return if (getString(R.string.checkIcon) == item.icon) {
            validateAndContinue()
            true
        } else super.onItemSelected(item)
    }


    private fun validateAndContinue() {
        // If any validator fails nothing is saved and the screen stays put.
        if (allFieldsValid()) {
            if (binding.homeAddressInAustralia.value == true) {
                submitHomeAddress()
            } else {
                // Without a yes answer no service call is made; the stored form carries only the
                // in-Australia answer and is marked unvalidated.
                savePendingHomeAddress(false)
                navigateNext()
            }
        }
    }

    private fun submitHomeAddress() {
        showProgress()
        // fullStateName throws for anything but the eight listed codes, synchronously and before
        // the request is sent; the picker is what normally fills this field.
        val stateCode = binding.stateField.text
        // Null field texts are sent as empty strings.
        service.addressValidation(
            session(),
            binding.streetLine1Field.text?.toString() ?: "",
            binding.streetLine2Field.text?.toString() ?: "",
            binding.townField.text?.toString() ?: "",
            binding.postcodeField.text?.toString() ?: "",
            stateCode,
            fullStateName(stateCode)
        ).onSuccess({ task ->
            onAddressValidated(task.result)
            // Runs only when the validation task succeeded, on the UI thread; the null return just
            // completes the continuation.
            null
        }, Task.UI_THREAD_EXECUTOR)?.continueWith {
            hideProgress()
            if (it.isFaulted) {
                // A failure is logged for analytics and an SNAEvent(false) is posted on the shared
                // event bus, and the user stays on this screen.
                AnalyticsHelper.logSnaEvent("HomeAddressFragment.validateAddress")
                EventBusManager.getInstance().bus.post(SNAEvent(false))
            }
            null
        }
    }

    private fun setupFields() {
        // The changed value is ignored; the handler only re-reads the current answer through
        // updateVisibility.
        UpdateStudyFormHelper.setupYesNoQuestion(binding.homeAddressInAustralia, null, R.string.update_studies_home_address_home_in_au_prompt) { hasAddress ->
            onHomeInAustraliaChanged()
        }
        binding.stateField.setQuestion(getString(R.string.update_studies_home_address_state_prompt))
        // The state is chosen from a dialog rather than typed.
        binding.stateField.setOnClickListener { showStatePicker() }
        binding.streetLine1Field.setHint(R.string.update_studies_home_address_street_address_line1)
        binding.streetLine2Field.setHint(R.string.update_studies_home_address_street_address_line2)
        binding.townField.setHint(R.string.update_studies_home_address_town_prompt)
        binding.postcodeField.setHint(R.string.update_studies_home_address_post_code_prompt)
    }

    private fun onHomeInAustraliaChanged() {
        updateVisibility()
    }

    private fun loadSavedHomeAddress() {
        // Does nothing when there is no homeAddressInfo or it holds no homeAddress.
        val info = coursesInformation()?.homeAddressInfo ?: return
        info.homeAddress?.let {
            binding.homeAddressInAustralia.value = info.inAustralia
            // structured is true when either street line has text.
            val structured = !TextUtils.isEmpty(it.line1) || !TextUtils.isEmpty(it.line2)
            if (!TextUtils.isEmpty(it.line1) || !structured) {
                binding.streetLine1Field.setText(it.line1)
                binding.streetLine2Field.setText(it.line2)
            } else {
                binding.streetLine1Field.setText(it.line2)
            }
            binding.townField.setText(it.suburb)
            binding.postcodeField.setText(it.postCode)
            binding.stateField.setText(it.state.literal)
        }
    }

    private fun loadPendingHomeAddress(): Boolean {
        // Returns false when there is no pending course or it has no form, which makes the caller
        // fall back to the saved address.
        val existing: HomeAddressForm = coursesInformation()?.pendingNewCourse?.homeAddressForm ?: return false
        binding.homeAddressInAustralia.value = existing.isHomeInAustralia()
        binding.streetLine1Field.setText(existing.addressLine1)
        binding.streetLine2Field.setText(existing.addressLine2)
        binding.townField.setText(existing.suburb)
        binding.postcodeField.setText(existing.postcode)
        binding.stateField.setText(existing.stateCode)
        // True tells onCreateView to skip the saved address.
        return true
    }

    private fun navigateNext() {
        if (hasPreviousStudies()) {
            navController.navigate(R.id.home_address_to_previous_study)
        } else {
            // Reached only after savePendingHomeAddress has stored the form on the pending course.
            coursesInformation()?.adoptPendingCourse()
            navController.popBackStack()
        }
    }

    private fun hasPreviousStudies(): Boolean {
        // These allowance types always go on to the previous study questions
        val allowanceType = coursesInformation()?.allowanceType
        // AUS and YAL always continue to previous studies, whatever courses exist.
        if (allowanceType != null && UpdateStudyFormHelper.containsValue(allowanceType, AllowanceType.AUS, AllowanceType.YAL)) {
            return true
        }

        // Without a pending course there is no level code to look up, so the answer is no.
        val coursesInformation = coursesInformation()?.pendingNewCourse ?: return false

        val code = coursesInformation.courseDetails.code
        val previousCourses = this.coursesInformation()?.getPreviousCoursesForLevelCode(code)

        // A null or empty list of previous courses for that level code both mean no.
        return previousCourses?.isNotEmpty() ?: false
    }

    private fun allFieldsValid(): Boolean {
        //Return if all validations are successful
        return getFieldValidators().all { it.validate() }
    }

    private fun showStatePicker() {
        helper.showItemsDialog(R.string.update_studies_home_address_state_prompt, R.array.australian_states) { _, which ->
            val states = resources.getStringArray(R.array.australian_states)
            // Guards against a negative or out-of-range index before the array is read.
            if (which >= 0 && which < states.size) {
                val selected = states[which]
                selectState(selected)
            }
        }
    }

    private fun selectState(selected: String) {
        binding.stateField.setText(selected)
    }

    /**
     * validated is true only after the service accepted the address; the non-Australian path and
     * continueUnvalidated pass false.
     */
    private fun savePendingHomeAddress(validated: Boolean) {
        val homeAddressForm = HomeAddressForm()
        homeAddressForm.setHomeInAustralia(binding.homeAddressInAustralia.value)
        // Address fields, state and the validated flag are only set for a yes answer; otherwise
        // they stay at the new form's defaults.
        if (binding.homeAddressInAustralia.value == true) {
            homeAddressForm.stateCode = binding.stateField.text
            // Throws through fullStateName if the state text is not one of the eight codes.
            homeAddressForm.stateLiteral = fullStateName(binding.stateField.text)
            homeAddressForm.addressLine1 = binding.streetLine1Field.text.toString()
            homeAddressForm.addressLine2 = binding.streetLine2Field.text.toString()
            homeAddressForm.postcode = binding.postcodeField.text.toString()
            homeAddressForm.suburb = binding.townField.text.toString()
            homeAddressForm.setValidated(validated)
        }

        // Replaces any earlier form on the pending course; without a pending course the form is
        // dropped.
        coursesInformation()?.pendingNewCourse?.homeAddressForm = homeAddressForm
    }

    /**
     * Rebuilt from the current field values on every call; the yes/no answer is always required,
     * and the other fields are required only for a yes.
     */
    private fun getFieldValidators(): List<FieldValidator> {
        val validators: MutableList<FieldValidator> = ArrayList()
        val inAustralia = binding.homeAddressInAustralia.value == true
        validators.add(FieldValidator.yesNoValidator(
                binding.homeAddressInAustralia,
                binding.homeAddressInAustralia.value,
                true
        ))

        // Address fields are only validated when living in Australia
        if (inAustralia) {
            validators.add(FieldValidator.textValidator(
                    binding.streetLine1Field,
                    binding.streetLine1Field.text.toString(),
                    true
            ))
            validators.add(FieldValidator.textValidator(
                    binding.townField,
                    binding.townField.text.toString(),
                    true
            ))
            validators.add(FieldValidator.optionsStringValidator(
                    binding.stateField,
                    binding.stateField.text,
                    true
            ))
            validators.add(FieldValidator.textValidator(
                    binding.postcodeField,
                    binding.postcodeField.text.toString(),
                    true
            ))
        }
        return validators
    }

    private fun updateVisibility() {
        // Called from onCreateView and on every yes/no change, so a missing homeAddressInfo fails
        // both.
        val info = coursesInformation()?.homeAddressInfo ?: throw IllegalStateException("null home address")
        // Homeless or independent students get a different intro text.
        if (info.isHomeless || info.isIndependent) {
            binding.addressIntro.setText(R.string.update_studies_home_address_intro_hom)
        } else {
            binding.addressIntro.setText(R.string.update_studies_home_address_intro_afh)
        }
        // A null or false answer hides the address fields; their text is kept, not cleared.
        val visibility = if (binding.homeAddressInAustralia.value == true) View.VISIBLE else View.GONE
        binding.streetLine1Field.visibility = visibility
        binding.streetLine2Field.visibility = visibility
        binding.townField.visibility = visibility
        binding.stateField.visibility = visibility
        binding.postcodeField.visibility = visibility
    }

    private fun onAddressValidated(result: AddressValidationResponse) {
        // Only a valid result saves and navigates; otherwise the user chooses in a dialog.
        if (result.isAddressValid) {
            savePendingHomeAddress(true)
            navigateNext()
        } else {
            showValidationFailedDialog()
        }
    }

    private fun showValidationFailedDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.update_studies_home_address_could_not_validate_address_title)
        builder.setMessage(R.string.update_studies_home_address_could_not_validate_address)
        builder.setPositiveButton(R.string.update_studies_home_address_could_not_validate_address_continue) { dialog, which -> continueUnvalidated() }
        // A null listener just dismisses the dialog, leaving the user on the form to edit.
        builder.setNegativeButton(R.string.update_studies_home_address_could_not_validate_address_edit, null)
        builder.show()
    }

    private fun continueUnvalidated() {
        // Same path as a valid address except the form is marked unvalidated.
        savePendingHomeAddress(false)
        navigateNext()
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeAddressFragment()

        /**
         * Maps a state code to its full name, e.g. "VIC" to "Victoria"; any other string,
         * including an empty one, throws RuntimeException.
         */
        private fun fullStateName(stateCode: String): String {
            return when (stateCode) {
                "ACT" -> "Australian Capital Territory"
                "NSW" -> "New South Wales"
                "NT" -> "Northern Territory"
                "QLD" -> "Queensland"
                "SA" -> "South Australia"
                "TAS" -> "Tasmania"
                "VIC" -> "Victoria"
                "WA" -> "Western Australia"
                else -> throw RuntimeException("failed to map state")
            }
        }
    }
}
