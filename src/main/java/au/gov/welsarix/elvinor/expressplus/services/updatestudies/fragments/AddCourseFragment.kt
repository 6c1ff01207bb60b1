/*
 * Runs the add-course step of updating studies, where the user picks a state, then an institution
 * and campuses on separate screens, or ticks a box saying one could not be found. The draft
 * NewCourse is kept in coursesInformation.pendingNewCourse. It is copied back in onCreate and
 * written out on save and on Next. Results from the search and campus screens come back through
 * the saved state handle and are applied by showInstitution and showCampuses. Those two methods,
 * with onStateSelected, change the shared fields, then call updateState to refresh which questions
 * are enabled or visible. Campuses are fetched in the background each time a different institution
 * is chosen.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import app.databinding.AddCourseBinding
import app.quanolin.network.AddressValidationService
import app.quanolin.network.QuanoLinService
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.common.views.ToggleTextView
import au.gov.welsarix.elvinor.library.updatestudies.model.Campus
import au.gov.welsarix.elvinor.library.updatestudies.model.NewCourse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task

@Suppress("MemberVisibilityCanBePrivate")
class AddCourseFragment : UpdateStudyFragment() {
    /**
     * The draft being edited. It stays null when editing with no pending course, and every ?.
     * write on it then does nothing.
     */
    private var newCourse: NewCourse? = null
    private var institution: StudiesResponse.Institution? = null
    /**
     * Campuses fetched for the current institution. Indexes returned by the campus screen are
     * positions in this list.
     */
    private var campuses: List<Campus>? = null
    /**
     * Set when fetching campuses fails, and cleared on a new state or institution. While set,
     * onNext skips the institution and campus checks.
     */
    private var institutionLookupFailed = false
    private lateinit var binding: AddCourseBinding

    /**
     * Showing the progress indicator is put off until onResume. Fetches usually start while the
     * user is coming back from another screen.
     */
    private var pendingProgress = false
    /**
     * Kept in a field so showCampuses can detach it and attach it again.
     */
    private var campusToggleListener: ToggleTextView.OnCheckedChangeListener? = null

    var service: AddressValidationService = QuanoLinService(HttpConnectionManager())

    /**
     * Does nothing when there is no institution id. The callback runs on the UI thread, so it can
     * update views and fields directly.
     */
    private fun loadCampuses() {

        institution?.institutionId?.let {
            pendingProgress = true

            service.campuses(session2, it).continueWith(
                {
                    hideProgress()

                    if (it.isFaulted) {
                        onCampusesFailed()
                    }
                    else {
                        onCampusesLoaded(it.result)
                    }
                },
                Task.UI_THREAD_EXECUTOR)
        }
    }

    /**
     * Turns indexes into Campus objects from the loaded list, for example [0, 2] gives the first
     * and third campus. If nothing is loaded, the result is empty.
     */
    private fun selectedCampuses(indexes: List<Int>): List<Campus> {

        return ArrayList<Campus>(indexes.size).apply {

            campuses?.let {
                for (index in indexes) {
                    add(it[index])
                }
            }
        }
    }

    /**
     * Names are kept in list order so the indexes sent back by the campus screen match campuses.
     * The array is empty before loading.
     */
    private fun campusNames(): Array<String> {
        return campuses?.let { Array(it.size) { i -> it[i].name } } ?: emptyArray()
    }

    private fun restorePendingCourse() {
        // Takes a copy of the pending course. If there is none, newCourse keeps its current value.
        coursesInformation?.pendingNewCourse?.let { newCourse = NewCourse(it) }
    }

    private fun navigateToSelectCampuses() {

        navController.navigate(AddCourseDirections.addCourseToSelectCampuses(campusNames()))
    }

    private fun onCampusesFailed() {
        institutionLookupFailed = true
    }

    /**
     * Calling updateState shows the campus question if the list is not empty. The course's
     * existing selection is then shown again, which also sets the checkbox.
     */
    private fun onCampusesLoaded(campuses: List<Campus>?) {

        this.campuses = campuses
        updateState()

        newCourse?.campuses?.let { showCampuses(it) }
    }

    /**
     * The checkbox means "cannot find campus" when campuses exist, and "cannot find institution"
     * otherwise. Checking it stores an empty campus list in the first case. In the second case it
     * clears the institution.
     */
    private fun onCampusToggled(isChecked: Boolean) {

        if (hasCampuses()) {
            if (isChecked) {
                showCampuses(ArrayList(0))
            }
            else {
                showCampuses(null)
            }
        }
        else {
            if (isChecked) {
                showInstitution(null)
            }
            else {
                binding.institutionQuestion.setText(null)
            }
        }
    }

    private inner class CampusToggleListener : ToggleTextView.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: ToggleTextView, isChecked: Boolean) {
            onCampusToggled(isChecked)
        }
    }

    private fun navigateToSearchInstitution() {
        // The current state text is passed on so the search can be limited to it.
        navController.navigate(AddCourseDirections.addCourseToSearchInstitution(binding.stateQuestion.text))
    }

    /** Validate data for next page. */
    private fun onNext() {

        when {

            TextUtils.isEmpty(binding.stateQuestion.text) -> binding.stateQuestion.setError(getString(R.string.update_studies_required))

            binding.checkboxQuestion.isChecked || institutionLookupFailed -> {
                navController.navigate(institution?.let {
                    AddCourseDirections.addCourseToInstitutionResult(it.stateCode, it.institutionName)
                } ?: AddCourseDirections.addCourseToInstitutionResult(binding.stateQuestion.text, "") )
            }

            institution == null -> binding.institutionQuestion.setError(getString(R.string.update_studies_required))

            // Also true when newCourse is null, since null == null.
            newCourse?.campuses == null && hasCampuses() -> binding.campusesQuestion.setError(getString(R.string.update_studies_required))

            else -> {
                newCourse?.institution = institution
                coursesInformation?.pendingNewCourse = newCourse

                navController.navigate(R.id.add_course_to_add_course_information)
            }
        }
    }

    private fun showStatePicker() {

        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.add_course_state_prompt)
            .setItems(R.array.australian_states) {
                    _, which ->

                if (which >= 0) {
                    onStateSelected(which)
                }
            }
            .setNegativeButton(R.string.update_studies_cancel, null)
            .show()
    }

    /**
     * Picking a different state drops the institution, the failure flag and the campuses, because
     * they belong to the old state. Picking the same state keeps them.
     */
    private fun onStateSelected(which: Int) {

        with(resources.getStringArray(R.array.australian_states)[which]) {

            if (this != this@AddCourseFragment.newCourse?.state) {
                clearInstitution()
                institutionLookupFailed = false
                campuses = null
            }

            this@AddCourseFragment.newCourse?.state = this
        }

        updateState()
    }

    private fun clearInstitution() {

        institution = null

        binding.institutionQuestion.setText(null)
        binding.campusesQuestion.setText(null)

        binding.checkboxQuestion.setChecked(false)
    }

    /**
     * null clears the selection and an empty list means "cannot find campus" with the box ticked.
     * A non-empty list shows the joined campus names.
     */
    private fun showCampuses(campuses: List<Campus>?) {

        newCourse?.campuses = campuses

        if (campuses == null) {

            binding.campusesQuestion.setText(null)
            binding.checkboxQuestion.setChecked(false)
        }
        else if (campuses.isEmpty()) {

            binding.campusesQuestion.setText(getString(R.string.update_studies_institution_search_cannot_find_campus))
            binding.checkboxQuestion.setChecked(true)
        }
        else {

            binding.campusesQuestion.setText(newCourse?.campusesString)
            // The listener is detached so unticking cannot call onCampusToggled(false), which
            // would clear the campuses just stored.
            binding.checkboxQuestion.setOnCheckedChangedListener(null)
            binding.checkboxQuestion.setChecked(false)
            binding.checkboxQuestion.setOnCheckedChangedListener(campusToggleListener)
        }
    }

    /**
     * null means the user could not find the institution. Any chosen campuses are then cleared and
     * the box is ticked.
     */
    private fun showInstitution(institution: StudiesResponse.Institution?) {

        val previousInstitution = this.institution?.institutionName
        this.institution = institution

        if (institution == null) {

            binding.institutionQuestion.setText(getString(R.string.update_studies_institution_search_cannot_find_institution))
            newCourse?.setCampuses(null)
            binding.campusesQuestion.setText(null)

            binding.checkboxQuestion.setChecked(true)
        }
        else {

            binding.institutionQuestion.setText(institution.institutionName)

            // Campuses are only reloaded when the name differs from the current institution's, so returning
            // the same institution keeps the selected campuses.
            if (institution.institutionName != previousInstitution) {

                showCampuses(null)
                loadCampuses()
                // campuses is reset after the fetch has started. The result arrives later on the
                // UI thread, so this line does not overwrite it.
                campuses = null
                institutionLookupFailed = false

                binding.checkboxQuestion.setChecked(false)
            }
        }

        updateState()
    }

    /**
     * Stores the listener before attaching it, so showCampuses can reattach that same instance
     * later.
     */
    private fun setupQuestions() {

        binding.stateQuestion.setQuestion(getString(R.string.update_studies_add_course_state_prompt))
        binding.stateQuestion.setOnClickListener { showStatePicker() }

        binding.institutionQuestion.setQuestion(getString(R.string.update_studies_add_course_institution_prompt))
        binding.institutionQuestion.setOnClickListener { navigateToSearchInstitution() }

        binding.campusesQuestion.setQuestion(getString(R.string.update_studies_add_course_campus_prompt))
        binding.campusesQuestion.setOnClickListener { this.navigateToSelectCampuses() }

        binding.checkboxQuestion.setQuestion(getString(R.string.update_studies_could_not_find_institution_or_campus))

        campusToggleListener = CampusToggleListener()
        binding.checkboxQuestion.setOnCheckedChangedListener(campusToggleListener)
    }

    /**
     * Only the check icon triggers validation. Every other item goes to the parent class.
     */
    override fun onItemSelected(item: Item): Boolean {

        if (getString(R.string.checkIcon) == item.icon) {
            onNext()
            return true
        }

        return super.onItemSelected(item)
    }

    private fun hasCampuses(): Boolean {
        return !campuses.isNullOrEmpty()
    }

    /**
     * Runs only when the draft has a non-empty institution name. A manual entry shows the "cannot
     * find" state. Otherwise the institution and campus text are restored without clearing
     * anything.
     */
    private fun prefillInstitution() {

        newCourse?.institution?.institutionName?.let {

            if (!TextUtils.isEmpty(it)) {

                if(newCourse?.wasManualInstitutionOrCampus() == true) {
                    showInstitution(null)
                }
                else {
                    institution = newCourse?.institution
                    binding.institutionQuestion.setText(institution?.institutionName)

                 newCourse?.campuses?.let {
                     if (it.isEmpty()) {
                         binding.campusesQuestion.setText(getString(R.string.update_studies_institution_search_cannot_find_campus))
                     }
                     else {
                         binding.campusesQuestion.setText(newCourse?.campusesString)
                     }

                     //  Load from the server to ensure the campuses list is available
                     loadCampuses()
                 }

                }
             }
        }
    }

    /**
     * The state comes from the draft, or else from the saved institution's state code. Institution
     * needs a non-empty state, and campuses need a chosen institution. The checkbox needs a
     * non-null state, and the campus question shows only when a non-empty list is loaded.
     */
    private fun updateState() {

        val state = if (!TextUtils.isEmpty(newCourse?.state)) {
            newCourse?.state
        }
        else {
            newCourse?.institution?.stateCode
        }

        binding.stateQuestion.setText(state)
        binding.institutionQuestion.isEnabled = !TextUtils.isEmpty(state)

        binding.campusesQuestion.isEnabled = institution != null

        binding.checkboxQuestion.isEnabled = (state != null)

        binding.campusesQuestion.visibility = if (hasCampuses()) {
                                                  View.VISIBLE
                                              }
                                              else {
                                                  View.GONE
                                              }
    }

    override val helpResId: Int
        get() = R.raw.update_studies_help_add

    override val navigationResId: Int
        get() = R.xml.navigational_back_done

    /**
     * On first creation, a new course is started unless an existing one is being edited. When the
     * fragment is recreated, the pending course saved by onSaveInstanceState is always used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments: AddCourseFragmentArgs by navArgs()
        val editExisting = arguments.editExisting

        // if we are editing an existing course then we want to edit the course that was saved.

        if (savedInstanceState == null) {
            if (editExisting) {
                restorePendingCourse()
            } else {
                newCourse = NewCourse()
            }
        }
        else {
            restorePendingCourse()
        }
    }

    /**
     * Questions and listeners are set up before prefilling. updateState runs last so it sees the
     * restored institution.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddCourseBinding.inflate(inflater, container, false)

        binding.actionBar.titleView.setText(R.string.edu_inst_title)

        setupQuestions()
        prefillInstitution()
        updateState()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (pendingProgress) {
            pendingProgress = false
            showProgress()
        }
    }

    /**
     * The draft is stored in the shared course information rather than in the bundle, and onCreate
     * reads it back from there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        coursesInformation?.pendingNewCourse = newCourse
    }

    /**
     * Results arrive under the keys "Campus" (a list of indexes) and "Institution". LiveData gives
     * a new observer its latest value, so a stored result is applied again when the view is
     * rebuilt. The same-name check in showInstitution stops that from fetching campuses again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stateHandle = navController.currentSavedStateHandle
        val campusesFlow = stateHandle?.getLiveData<List<Int>>("Campus")
        val institutionFlow = stateHandle?.getLiveData<StudiesResponse.Institution>("Institution")

        campusesFlow?.observe(viewLifecycleOwner) { showCampuses(selectedCampuses(it)) }
        institutionFlow?.observe(viewLifecycleOwner) { showInstitution(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(editExisting: Boolean) = AddCourseFragment().apply {
            arguments = Bundle().apply { putBoolean("editExisting", editExisting) }
        }
    }
}
