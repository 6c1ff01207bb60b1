package viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseInformation

/**
 * A course row of the update studies lists (`list_view_item_course`): an optional heading, the
 * course's name, its details (institution, dates, study load; shown when the screen asks) and up to
 * two actions, which the [CourseBinder] names and answers for the course at the row's position.
 */
open class CourseViewHolder(view: View, private val binder: CourseBinder) {

    /** Gives the course a list position shows. */
    interface CourseProvider {
        fun courseAt(position: Int): CourseInformation?
    }

    /** The row's two actions: whether each shows for a course, its label and what a tap does. */
    interface CourseActionCallbacks {
        fun hasPrimaryAction(course: CourseInformation): Boolean
        fun primaryLabel(course: CourseInformation): Int
        fun onPrimaryAction(pos: Int, course: CourseInformation)
        fun hasSecondaryAction(course: CourseInformation): Boolean
        fun secondaryLabel(course: CourseInformation): Int
        fun onSecondaryAction(pos: Int, course: CourseInformation)
    }

    open class CourseBinder(val provider: CourseProvider, val callbacks: CourseActionCallbacks)

    val container: ViewGroup = view.findViewById(R.id.course_item_container)
    val detailsView: View = view.findViewById(R.id.course_item_details)
    private val heading: TextView = view.findViewById(R.id.course_item_heading)
    private val title: TextView = view.findViewById(R.id.course_item_title)
    private val details: TextView = view.findViewById(R.id.course_item_details_text)
    private val primaryAction: Button = view.findViewById(R.id.course_item_primary_action)
    private val secondaryAction: Button = view.findViewById(R.id.course_item_secondary_action)
    private var position = -1

    init {
        primaryAction.setOnClickListener {
            binder.provider.courseAt(position)?.let { binder.callbacks.onPrimaryAction(position, it) }
        }
        secondaryAction.setOnClickListener {
            binder.provider.courseAt(position)?.let { binder.callbacks.onSecondaryAction(position, it) }
        }
    }

    fun getCurrentPosition(): Int = position

    open fun bind(details: CourseInformation, position: Int, displayHeading: Boolean, headingText: Int) {
        this.position = position
        heading.visibility = if (displayHeading) View.VISIBLE else View.GONE
        if (displayHeading) heading.setText(headingText)
        title.text = details.courseName
        this.details.text = listOfNotNull(details.institution, "${details.formatStartDate()} - ${details.formatEndDate()}",
                details.studyLoadString).joinToString("\n")
        detailsView.visibility = View.GONE
        val callbacks = binder.callbacks
        primaryAction.visibility = if (callbacks.hasPrimaryAction(details)) View.VISIBLE else View.GONE
        primaryAction.setText(callbacks.primaryLabel(details))
        secondaryAction.visibility = if (callbacks.hasSecondaryAction(details)) View.VISIBLE else View.GONE
        secondaryAction.setText(callbacks.secondaryLabel(details))
    }
}
