/*
 * Shows the study (course) details from the user's profile and lets them add or edit them.
 * onCreate gets the activity-scoped LandingPageViewModel, and onViewCreated subscribes to its
 * loadProfile. When the profile arrives, showTortaRen moves to the main dispatcher and
 * populateTortaRen adds one card per described StudyDetail through addStudyDetail. addStudyDetail
 * cuts each description into lines, shows the first three by position and then picks the "ID - ",
 * "Start - " and "End - " lines by prefix. Edit and add clicks start a USD or CART task when the
 * shared task list has one, and otherwise post an EditProfileEvent with the study options.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.centrelinkexpressplus.base.views.ProfileItemView
import au.gov.welsarix.centrelinkexpressplus.events.EditProfileEvent
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Profile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.StudyDetail
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.TortaRenSummary
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import shared.base.core.events.action.EventAction
import shared.base.core.logging.api.Logger
import java.util.ArrayList

class FragmentProfileTortaRen : Fragment() {

    /**
     * Disposed in onDestroy, so the profile subscription made in onViewCreated is dropped together
     * with the fragment.
     */
    private val disposables = m.a.h.a()
    /**
     * Set only when the fragment has an activity in onCreate, and read in onViewCreated, so
     * onCreate must have found the activity before the view is built.
     */
    private lateinit var landingPageViewModel: LandingPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the same LandingPageViewModel instance is shared with the
            // host activity.
            landingPageViewModel = ViewModelProviders.of(it)[LandingPageViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bm_fragment_profile_study_details_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // doOnError logs the failure and the empty error callback then swallows it, so a failed
        // load just leaves the static layout showing.
        disposables.b(
            landingPageViewModel
                .loadProfile()
                .doAfterSuccess { showTortaRen(view, it) }
                .doOnError(ErrorLogConsumer.instance)
                .subscribe({ }, { })
        )
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showTortaRen(
        view: View,
        profile: Profile
    ) {
        // View inflation and addView run on the main thread here, whatever thread the profile is
        // delivered on.
        GlobalScope.launch (Dispatchers.Main){
            val altUserName = profile
                .portalProfile
                ?.personalDetails
                ?.tortaRenSummary
            populateTortaRen(view, altUserName)
        }
    }

    //region Find sections and generate views

    private fun populateTortaRen(view: View, item: TortaRenSummary?) {
        // Each course card is appended to this container in the order the list gives.
        val studyCourses: LinearLayout = view.findViewById(R.id.bm_profile_study_courses_container)

        // Hide the overview container if we don't have any data!
        val studyDetailSummary = item

        // A null summary gives null courses and options, so the overview is hidden and the add row
        // is hidden too.
        val tortaRen = studyDetailSummary?.tortaRen
        val availableStudyOptions = studyDetailSummary?.options
        var hasViews = false
        if (tortaRen?.isNotEmpty() == true) {
            val inflater = LayoutInflater.from(view.context)
            tortaRen.forEach {
                // A course with no description is skipped, and with null options no course is
                // drawn at all, even when courses exist.
                if (!TextUtils.isEmpty(it.description) && availableStudyOptions != null) {
                    // addStudyDetail always returns true, so hasViews turns true once one course
                    // is drawn. The non-short-circuit `or` still runs it for every later course.
                    hasViews = hasViews or addStudyDetail(inflater, studyCourses, it, availableStudyOptions)
                }
            }
        }
        // The overview stays only when at least one card was added.
        if (!hasViews) {
            view.findViewById<View>(R.id.bm_profile_study_overview).visibility = View.GONE
        }

        if (availableStudyOptions != null) {
            view.findViewById<View>(R.id.bm_profile_study_add_clickable).setOnClickListener {
                // The tasks are looked up at click time, so the task list current then decides the
                // action.
                val usdTask: DHSTask? = findUsdTask()
                val cartTask: DHSTask? = findCartTask()
                // USD wins over CART, and an EditProfileEvent with the summary options is posted
                // only when neither task exists.
                when {
                    usdTask != null -> StartTaskEvent(usdTask).postSticky()
                    cartTask != null -> StartTaskEvent(cartTask).postSticky()
                    else -> EditProfileEvent(availableStudyOptions).post()
                }
            }
        } else {
            view.findViewById<View>(R.id.bm_profile_study_add).visibility = View.GONE
        }
    }

    /**
     * One shared instance logs every profile load error under a fixed tag. The type parameter
     * plays no part in accept.
     */
    private class ErrorLogConsumer<T> : Consumer<Throwable> {

        companion object {
            val instance = ErrorLogConsumer<Any>()
        }

        override fun accept(ex: Throwable) {
            Logger.forTag("FragProfileTortaRen").error(ex, "Failed to retrieve data")
        }
    }

    private fun addStudyDetail(
        inflater: LayoutInflater,
        studyCourses: LinearLayout,
        studyDetail: StudyDetail,
        availableStudyOptions: List<Option>
    ): Boolean {
        // Inflated against the container for its layout params but not attached, then added
        // explicitly on the next line.
        val courseView = inflater.inflate(R.layout.bm_item_profile_study_details_course, studyCourses, false)
        studyCourses.addView(courseView)
        val detailsContainer: LinearLayout = courseView.findViewById(R.id.bm_profile_study_details_ll)

        val content = splitDescription(studyDetail.description)
        val editText = getString(R.string.bm_profile_edit_edit)
        // The course's own options come first and the summary-wide options follow, with duplicates
        // kept.
        val allStudyOptions = ArrayList(studyDetail.options).apply { addAll(availableStudyOptions) }
        val cartTask: DHSTask? = findCartTask()
        // Every row of this card shares one action: a CART task if present, else an
        // EditProfileEvent. Unlike the add button, USD is not checked here.
        val editStudyEvent = if (cartTask != null) {
            EventAction(StartTaskEvent(cartTask), false)
        } else {
            EventAction(EditProfileEvent(allStudyOptions), false)
        }

        // The first lines hold institution name, course and study load, in that order
        var i = 0
        // Rows are positional. For "Uni\nBSc\nFull time\nID - 42" the rows are institution "Uni",
        // course "BSc", load "Full time", then ID "42". A description holding only "ID - 42" shows
        // that line as the institution and also as the ID.
        if (content.isNotEmpty()) {
            detailsContainer.addView(
                ProfileItemView.ProfileItemViewBuilder.create(
                    studyCourses,
                    getString(R.string.bm_profile_study_details_institution_name),
                    content[i++],
                    editText,
                    editStudyEvent
                )
            )
        }
        if (i < content.size) {
            detailsContainer.addView(
                ProfileItemView.ProfileItemViewBuilder.create(
                    studyCourses,
                    getString(R.string.bm_profile_study_details_course_id),
                    content[i++],
                    editText,
                    editStudyEvent
                )
            )
        }
        if (i < content.size) {
            detailsContainer.addView(
                ProfileItemView.ProfileItemViewBuilder.create(
                    studyCourses,
                    getString(R.string.bm_profile_study_details_study_load),
                    content[i++],
                    editText,
                    editStudyEvent
                )
            )
        }

        // Labelled lines carry a prefix that is cut off before showing the value
        val idWithPrefix = findLineWithPrefix(content, "ID - ")
        if (idWithPrefix != null && !TextUtils.isEmpty(idWithPrefix)) {
            val copyOfID = if (idWithPrefix.contains("ID - ")) {
                // 5 is the length of "ID - ", so "ID - 42" becomes "42".
                idWithPrefix.substring(5)
            } else {
                idWithPrefix
            }
            detailsContainer.addView(
                ProfileItemView.ProfileItemViewBuilder.create(
                    studyCourses,
                    getString(R.string.bm_profile_study_details_id),
                    copyOfID,
                    editText,
                    editStudyEvent
                )
            )
        }
        val startWithPrefix = findLineWithPrefix(content, "Start - ")
        if (startWithPrefix != null && !TextUtils.isEmpty(startWithPrefix)) {
            val copyOfStart = if (startWithPrefix.contains("Start - ")) {
                // 8 is the length of "Start - ", so the text after the prefix is kept.
                startWithPrefix.substring(8)
            } else {
                startWithPrefix
            }
            detailsContainer.addView(
                ProfileItemView.ProfileItemViewBuilder.create(
                    studyCourses,
                    getString(R.string.bm_profile_study_details_start),
                    copyOfStart,
                    editText,
                    editStudyEvent
                )
            )
        }
        val endWithPrefix = findLineWithPrefix(content, "End - ")
        if (endWithPrefix != null && !TextUtils.isEmpty(endWithPrefix)) {
            val copyOfEnd = if (endWithPrefix.contains("End - ")) {
                // 6 is the length of "End - ".
                endWithPrefix.substring(6)
            } else {
                endWithPrefix
            }
            detailsContainer.addView(
                ProfileItemView.ProfileItemViewBuilder.create(
                    studyCourses,
                    getString(R.string.bm_profile_study_details_end),
                    copyOfEnd,
                    editText,
                    editStudyEvent
                )
            )
        }

        return true
    }

    /**
     * Returns the first USD task in the shared TasksPresentationModel, or null when there is none.
     */
    private fun findUsdTask(): DHSTask? {
        val taskList = TasksPresentationModel.Companion.getInstance()
        return taskList.tasks.firstOrNull { it.type == TaskTypeEnum.USD }
    }

    /**
     * Returns the first CART task in the same shared list, or null.
     */
    private fun findCartTask(): DHSTask? {
        val taskList = TasksPresentationModel.Companion.getInstance()
        return taskList.tasks.firstOrNull { it.type == TaskTypeEnum.CART }
    }

    /**
     * Both null and "" give an empty array, because splitting "" would give [""]. Trailing
     * newlines are kept as empty lines, so "a\n" gives ["a", ""].
     */
    private fun splitDescription(description: String?): Array<String> {
        description ?: return arrayOf()
        val lines = description.split("\n".toRegex())
        return if (description.isEmpty()) emptyList<String>().toTypedArray() else lines.toTypedArray()
    }

    /**
     * The match is case-sensitive and the first matching line wins. Null means no line has the
     * prefix.
     */
    private fun findLineWithPrefix(lines: Array<String>, prefix: String): String? {
        lines.forEach {
            if (it.startsWith(prefix)) {
                return it
            }
        }
        return null
    }

    //endregion
}
