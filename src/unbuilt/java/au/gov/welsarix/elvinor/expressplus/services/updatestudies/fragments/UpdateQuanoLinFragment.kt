/*
 * Shows the user's courses for review, sends the updated studies, and moves to a receipt screen on
 * success. onCreateView fills a CoursesAdapter from the inherited coursesInformation, and each row
 * is a ReviewCourseViewHolder that reads its course back through that adapter by position. The
 * menu check icon leads to submitReview, which builds a request from the original response and
 * passes it to service. A successful submit opens the receipt on the UI thread, while a failure is
 * logged and handed to AssessmentUtils. The lateinit service must be assigned before any submit.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.navArgs

import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CourseInformation
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CoursesInformation
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.StudiesResponse
import au.gov.welsarix.centrelinkexpressplus.R

import app.databinding.UpdateQuanoLinBinding
import app.quanolin.network.AddressValidationService
import app.quanolin.network.AssessmentUtils

import bolts.Task

import courses.CourseViewHolder

class UpdateQuanoLinFragment : UpdateQuanoLinFragmentBase() {
    private lateinit var adapter: CoursesAdapter
    /**
     * Must be set from outside before submitReview runs, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var service: AddressValidationService
    override val helpResId: Int get() = R.raw.update_studies_help_receipt_review
    override val navigationResId get() = R.xml.navigational_back_done

    override fun onMenuItemSelected(item: Item): Boolean =
        if (getString(R.string.checkIcon) == item.icon) {
            onSubmitClicked()
            true
        } else {
            super.onMenuItemSelected(item)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        UpdateQuanoLinBinding.inflate(inflater, container, false).run {
            actionBar.title.setText(R.string.update_studies_review_title)
            // The list is filled only if coursesInformation is already non-null here; otherwise
            // getCount returns 0 and the list stays empty.
            adapter = CoursesAdapter().also { coursesAdapter ->
                coursesInformation?.let { coursesAdapter.setCourses(it) }
            }
            quanoLinList.adapter = adapter

            root
        }

    fun onSubmitClicked() = submitReview()

    fun openReceiptScreen() {
        // The navArgs delegate reads reviewId and reviewGuid from this fragment's arguments when
        // first used.
        val args: UpdateQuanoLinFragmentArgs by navArgs()
        navController.navigate(
            QuanoLinDirections.reviewToReceipt(args.reviewId, args.reviewGuid)
        )
    }

    fun submitReview() {
        // With the shared flag off, nothing is sent: a toast is shown and the screen is popped
        // instead of opening the receipt.
        if (!submitEnabled) {
            DhsLogger.tag("STUDENTS").debug("not actually submitting")

            Toast.makeText(activity, "Not actually submitting", Toast.LENGTH_SHORT).show()
            navController.popBackStack()
            return
        }

        DhsLogger.tag("STUDENTS").debug("sending review")

        // This is null when coursesInformation or its originalResponse is null, and it is still
        // passed to submitStudies in that case.
        val createRequest: StudiesResponse? =
            coursesInformation?.let {
                it.originalResponse?.createObjectForRequest(
                    coursesInformation,
                    false
                )
            }

        // The progress shown here is hidden in the continueWith block, which follows the onSuccess
        // task whether it succeeded or faulted.
        showProgress()
        service.submitStudies(
            session,
            createRequest
        ).onSuccess({
            // This runs on Task.UI_THREAD_EXECUTOR, so navigation happens on the main thread.
            openReceiptScreen()
            null
        }, Task.UI_THREAD_EXECUTOR)?.continueWith { task ->
            hideProgress()
            // A fault from submitStudies passes through onSuccess unchanged, so it is seen and
            // reported here.
            if (task.isFaulted) {
                DhsLogger.tag("STUDENTS").errorWithStack(
                    task.error,
                    "problem running task"
                )
                AssessmentUtils.handleError()
            }
            null
        }
    }

    /**
     * Rows come in the order manually added, current, then future, and the first row of each
     * non-empty group gets a section header.
     */
    inner class CoursesAdapter : BaseAdapter() {
        private var courses: List<CourseInformation>? = null
        private var currentCount = 0
        private var futureCount = 0
        private var manuallyAddedCount = 0
        override fun getItem(position: Int): CourseInformation? = courses?.get(position)

        fun setCourses(coursesInformation: CoursesInformation) {
            // The header positions in getView assume this list holds the manually added courses
            // first, then the current ones, then the future ones, with group sizes matching the
            // three counts.
            this.courses = coursesInformation.manualCurrentAndFutureCourses
            this.currentCount = coursesInformation.currentCourses.size
            this.futureCount = coursesInformation.futureCourses.size
            this.manuallyAddedCount = coursesInformation.manuallyAddedCourses.size

            notifyDataSetChanged()
        }

        override fun getCount(): Int = courses?.size ?: 0

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View =
            (convertView
                ?: layoutInflater.inflate(
                    R.layout.list_view_item_course,
                    parent,
                    false
                )
                    .also { it.tag = ReviewCourseViewHolder(it) })
                .apply {
                    (tag as ReviewCourseViewHolder).apply {
                        // Example with manual 2, current 3 and future 1: position 0 gets the
                        // previous-study header, position 2 gets the current header, position 5
                        // gets the future header, and the other rows get none (-1).
                        when {
                            manuallyAddedCount > 0 && position == 0 -> bind(
                                getItem(position),
                                position,
                                true,
                                R.string.update_studies_courses_previous_study
                            )
                            // Both branches reduce to position == manuallyAddedCount, so with no
                            // manual courses the current header sits at position 0.
                            currentCount > 0 && ((manuallyAddedCount > 0 && position == manuallyAddedCount) ||
                            (manuallyAddedCount == 0 && position == 0)) ->
                                bind(
                                    getItem(position),
                                    position,
                                    true,
                                    R.string.update_studies_courses_current_study
                                )
                            // With no manual or current courses this is position 0, so the future
                            // header opens the list.
                            futureCount > 0 && position == currentCount + manuallyAddedCount -> bind(
                                getItem(position),
                                position,
                                true,
                                R.string.update_studies_courses_future_study
                            )
                            else -> bind(
                                getItem(position),
                                position,
                                false,
                                -1
                            )
                        }
                    }
                }
    }

    /**
     * Items are read through the fragment's adapter by position. The first action is always
     * hidden, the second is shown only for modifications, and both actions do nothing.
     */
    inner class ReviewCourseViewHolder(view: View) : CourseViewHolder(
        view,
        CourseViewHolder.CourseBinder(
            { i -> adapter.getItem(i) },
            object : CourseViewHolder.CourseActionCallbacks {
                override fun isFirstActionVisible(info: CourseInformation) = false
                override fun getFirstActionText(course: CourseInformation) = R.string.update_studies_review_more_details
                override fun onFirstAction(pos: Int, course: CourseInformation) = Unit

                override fun onSecondAction(
                    pos: Int,
                    course: CourseInformation
                ) = Unit

                override fun isSecondActionVisible(info: CourseInformation) = info.isModification

                override fun getSecondActionText(course: CourseInformation) = R.string.update_studies_review_more_details
            }
        )
    ) {

        init {
            detailsButton.setOnClickListener { toggleDetails() }
        }

        // Appends one row per pair, where first is a string resource id and second is the answer
        // text. Existing rows are never cleared.
        fun addQuestionAnswers(pairs: List<Pair<Int, String>>) {
            val inflater = LayoutInflater.from(answersLayout.context)

            pairs.forEach {
                val view = inflater.inflate(
                    R.layout.view_question_answer_element,
                    answersLayout,
                    false
                )

                view.findViewById<TextView>(R.id.view_question_answer_element_question).setText(it.first)
                view.findViewById<TextView>(R.id.view_question_answer_element_answer).text = it.second

                answersLayout.addView(view)
            }
        }

        fun toggleDetails() {
            // True means the panel is visible now and is about to be hidden.
            val toggle = detailsLayout.visibility == View.VISIBLE

            detailsLayout.visibility = if (toggle) View.GONE else View.VISIBLE

            // The answers are only added the first time the details are shown
            if ((!toggle) && (answersLayout.childCount == 0)) {
                // Question answers from the course itself come first, and the home address answers
                // follow for new courses.
                currentItem.let { course ->
                    addQuestionAnswers(course.getQuestionsAndAnswers(activity))

                    if (course.isNew) {
                        // When coursesInformation or its homeAddressInfo is null, new courses show
                        // only their own answers.
                        coursesInformation?.homeAddressInfo?.let {
                            addQuestionAnswers(it.questionsAndAnswers)
                        }
                    }
                }
            }

            // After hiding, the label offers more details; after showing, it offers less.
            detailsButton.setText(
                if (toggle) {
                    R.string.update_studies_review_more_details
                } else {
                    R.string.update_studies_review_less_details
                }
            )
        }
    }

    companion object {
        // When false, the review is not sent and the screen is closed instead
        @JvmField
        var submitEnabled = true
    }
}
