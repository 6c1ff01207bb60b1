/*
 * Collects an institution name, campus and state for a course being added, checks the name and
 * campus with text validators, writes them into the pending course held by coursesInformation,
 * then navigates to the course information step. On first creation it restores the inputs from the
 * pending course when that course already has an institution name; otherwise it starts a fresh
 * NewCourse and prefills the name from the navigation arguments. The check icon in the navigation
 * bar triggers the save, and every other item is passed to the superclass.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.library.updatestudies.model.Campus
import au.gov.welsarix.elvinor.library.updatestudies.model.NewCourse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.AddInstitutionBinding
import java.util.ArrayList
import java.util.Objects

class AddInstitutionFragment : UpdateStudyFragment() {
    lateinit var binding: AddInstitutionBinding
    override fun onItemSelected(item: Item): Boolean {
        // Only the item whose icon equals the check-icon string saves; it is reported as handled
        // even when validation stops the save.
        return if (item.icon == getString(R.string.checkIcon)) {
            saveInstitution()
            true
        } else {
            super.onItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = AddInstitutionBinding.inflate(inflater, container, false)
        // setupViews runs first so that fillFromCourse can overwrite the argument-based name with
        // the restored one.
        setupViews()
        // On recreation nothing is refilled here, leaving the inputs to their own restored view
        // state.
        if (savedInstanceState == null) {
            if (!fillFromCourse()) {
                val args by navArgs<AddInstitutionFragmentArgs>()
                // The new course is dropped silently by the setter when coursesInformation is
                // null.
                pendingCourse = NewCourse()
                binding.institutionInput.setText(args.institutionName)
            }
        }
        return binding.root
    }

    fun setupViews() {
        val args by navArgs<AddInstitutionFragmentArgs>()
        binding.actionBar.titleView.setText(R.string.update_studies_add_institution_title)
        binding.institutionInput.setHint(R.string.update_studies_add_course_institution_prompt)
        binding.campusInput.setHint(R.string.update_studies_add_course_campus_prompt)
        binding.stateQuestion.setQuestion(getString(R.string.update_studies_add_course_state_prompt))
        // The state always comes from the arguments and is never restored from the pending course.
        binding.stateQuestion.setText(args.state)
        binding.institutionInput.setText(args.institutionName)
        binding.institutionInput.addTextChangedListener(UpdateStudyFormHelper.ErrorClearingTextWatcher(binding.institutionInput))
        binding.campusInput.addTextChangedListener(UpdateStudyFormHelper.ErrorClearingTextWatcher(binding.campusInput))
    }

    fun saveInstitution() {
        // Validation stops at the first failing field, so a failing institution name means the
        // campus is not checked.
        if (!isValid) {
            return
        }
        val institution = StudiesResponse.Institution()
        institution.institutionName = binding.institutionInput.text.toString()
        institution.stateCode = binding.stateQuestion.text
        // Copied to a local because every read of pendingCourse goes through coursesInformation
        // again.
        val course = pendingCourse
        if (course != null) {
            // Any existing campus list is replaced by a single entry built from the free-text
            // campus input.
            course.campuses = listOf(Campus.fromManualInput(Objects.requireNonNull(binding.campusInput.text).toString()))
            course.institution = institution
            // The same state text is stored on both the institution and the course.
            course.state = binding.stateQuestion.text
        }
        // Navigation happens even when no pending course exists to receive the values.
        navController.navigate(R.id.add_institution_to_add_course_information)
    }

    // Restores the inputs from the pending course; false when it has no institution name yet.
    fun fillFromCourse(): Boolean {
        val course = pendingCourse ?: return false
        val institution = course.institution
        if (institution != null && !TextUtils.isEmpty(institution.institutionName)) {
            binding.institutionInput.setText(institution.institutionName)
            binding.campusInput.setText(course.campusesString)
            return true
        }
        return false
    }

    override val navigationResId: Int
        get() = R.xml.navigational_back_done
    override val helpResId: Int
        get() = R.raw.update_studies_help_add
    val isValid: Boolean
        get() {
            for (validator in validators) {
                if (!validator.validate()) {
                    return false
                }
            }
            return true
        }
    val validators: List<FieldValidator>
        get() {
            // Rebuilt on every read, so each validator captures the text in its field at that
            // moment.
            val validators: MutableList<FieldValidator> = ArrayList(2)
            validators.add(FieldValidator.textValidator(binding.institutionInput,
                    binding.institutionInput.text.toString(),
                    true))
            validators.add(FieldValidator.textValidator(binding.campusInput,
                    binding.campusInput.text.toString(),
                    true))
            return validators
        }

    /**
     * Backed entirely by coursesInformation: it reads null and ignores writes when that object is
     * absent.
     */
    var pendingCourse: NewCourse?
        get() {
            val information = coursesInformation
            return information?.pendingNewCourse
        }
        set(value) {
            val information = coursesInformation
            if (information != null) {
                information.pendingNewCourse = value
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(state: String?) = newInstance(state, "")

        @JvmStatic
        fun newInstance(state: String?, institutionName: String?) = AddInstitutionFragment().apply {
            arguments = Bundle().apply {
                // These keys match the argument names that navArgs reads in onCreateView and
                // setupViews.
                putString("state", state)
                putString("institutionName", institutionName)
            }
        }
    }
}
