/*
 * Lets the user pick the date they intend to start study, within limits taken from
 * coursesInformation, and saves it when the check icon is tapped. setupViews wires the date
 * picker, its listener and its limits, and on first creation restoreSavedDate then fills the
 * picker from the stored server date. Picked dates arrive through the listener into studyDate.
 * submit either marks the field as required or writes the date back, sets an Updated entry for the
 * previous screen and pops back to it.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentStudyIntentBinding
import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.centrelinkexpressplus.R
import java.text.ParseException
import java.util.Date

class IntentToStudyFragment : UpdateStudyFragment() {

    lateinit var binding: FragmentStudyIntentBinding

    /**
     * Set only by the picker's change listener, already formatted by
     * UpdateStudyFormHelper.formatDate, and null until a date is chosen.
     */
    private var studyDate: String? = null

    override val navigationResId: Int
        get() = R.xml.navigational_back_done

    override val menuResId: Int
        get() = 0

    override fun onItemSelected(item: Item): Boolean {
        // Only the item whose icon matches the check icon string submits; any other item goes to
        // the superclass.
        if (item.icon == getString(R.string.checkIcon)) {
            submit()
            return true
        }
        return super.onItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudyIntentBinding.inflate(inflater, container, false)

        setupViews()

        // This runs only on first creation, so when savedInstanceState exists the stored server
        // date is not pushed into the picker again.
        if (savedInstanceState == null) {
            restoreSavedDate()
        }

        return binding.root
    }

    private fun submit() {
        // A null or empty studyDate counts as missing, so nothing is saved and the screen stays
        // open.
        if (TextUtils.isEmpty(studyDate)) {
            val error = getString(R.string.update_studies_required)
            binding.studyIntentStartDate.setError(error)
        } else {
            coursesInformation?.setServerStudyIntentDate(StudyDateUtils.formatDateReverse(studyDate))
            // Let the previous screen know the date was changed
            navController.previousBackStackEntry?.savedStateHandle?.set("Updated", -1)
            navController.popBackStack()
        }
    }

    private fun setStudyDate(studyDate: String) {
        this.studyDate = studyDate
    }

    private fun restoreSavedDate() {
        coursesInformation?.studyIntentServerDate?.let {
            try {
                // The stored date is parsed with isoDateFormat, and a value that fails to parse is
                // logged while the picker keeps its current date.
                binding.studyIntentStartDate.setDate(UpdateStudyFormHelper.isoDateFormat.parse(it))
            } catch (e: ParseException) {
                AppLogger.tag("STUDENTS").error(e, "failed to parse date")
            }
        }
    }

    private fun setupViews() {
        binding.actionBar.titleView.setText(R.string.intent_to_study_title)
        binding.studyIntentStartDate.setQuestion(getString(R.string.update_studies_add_course_start_date_prompt))
        binding.studyIntentStartDate.setOnDateChangedListener { date ->
            val studyDate = UpdateStudyFormHelper.formatDate(date)
            setStudyDate(studyDate)
        }
        // Either limit is null when coursesInformation or the course date it needs is null.
        binding.studyIntentStartDate.setMinDate(minDate)
        binding.studyIntentStartDate.setMaxDate(maxDate)
    }

    private val maxDate: Date?
        get() {
            val currentCourse = coursesInformation?.currentCourse
            // This is null when there is no current course or that course has no serverEndDate.
            return currentCourse?.serverEndDate?.let {
                StudyDateUtils.parseWithOffset(it, 140)
            }
        }

    private val minDate: Date?
        get() {
            val ceasingCourse = coursesInformation?.ceasingCourse
            // A ceasing course's update date takes precedence over the current course's end date;
            // both use an offset of 2, but the ceasing date goes through parseAltWithOffset.
            ceasingCourse?.update?.uiDate?.let {
                return StudyDateUtils.parseAltWithOffset(it, 2)
            }
            val currentCourse = coursesInformation?.currentCourse
            return currentCourse?.serverEndDate?.let {
                StudyDateUtils.parseWithOffset(it, 2)
            }
        }

    companion object {
        @JvmStatic
        fun newInstance() = IntentToStudyFragment()
    }
}
