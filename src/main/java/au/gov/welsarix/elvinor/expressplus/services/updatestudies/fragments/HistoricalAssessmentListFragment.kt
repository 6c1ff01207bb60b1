/*
 * Shows a list of past assessments taken from the application session, one row per assessment, and
 * lets a row open its receipt screen. onCreateView reads the list and hands it to
 * AssessmentAdapter, which inflates a row binding once per new view and keeps a ViewHolder in that
 * view's tag for reuse. Each time a row is shown, bind stores the assessment, fills the text lines
 * and hides the button and date for cancelled ones. The button listener is set once in init and
 * reads the stored assessment, so a click follows whatever the row is bound to at that moment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.databinding.HistoricalAssessmentItemBinding
import app.databinding.HistoricalAssessmentListBinding
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.HistoricalAssessmentsResponse.Assessment
import au.gov.welsarix.centrelinkexpressplus.R

class HistoricalAssessmentListFragment : UpdateStudyFragment() {

    /**
     * This screen uses the historical navigation bar layout, and a menuResId of 0 gives it no menu
     * resource.
     */
    override val navigationResId: Int
        get() = R.xml.navigational_historical

    override val menuResId: Int
        get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HistoricalAssessmentListBinding.inflate(inflater, container, false)
        // Its activity hands the list on through the application session.
        @Suppress("UNCHECKED_CAST")
        val assessments = DHSApplication.getInstance().getSessionObject("HistoricalAssessmentListFragmentTag") as List<Assessment>?
        binding.actionBar.titleView.setText(R.string.update_studies_historical_assessment_title)

        // A null list gives an adapter with no rows, because getCount treats a null list as 0.
        binding.listView.adapter = AssessmentAdapter(assessments)

        return binding.root
    }

    inner class AssessmentAdapter(private val assessments: List<Assessment>?) : BaseAdapter() {

        override fun getItem(position: Int): Assessment? {
            // This reads only from a non-null list; getCount keeps positions from 0 to size minus
            // 1, and a null list has no rows to ask for.
            return assessments?.get(position)
        }

        override fun areAllItemsEnabled(): Boolean {
            return true
        }

        override fun getItemId(position: Int): Long {
            // A null item or null reviewId gives 0, because Kotlin's hashCode on null returns 0,
            // and rows with equal reviewIds share an id.
            return getItem(position)?.reviewId.hashCode().toLong()
        }

        override fun getCount(): Int {
            return assessments?.size ?: 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val viewHolder: ViewHolder

            // A row is inflated and its holder stored in the tag only when no recycled view is
            // given; a recycled view brings its holder back from the tag, so bind must reset every
            // field it changes.
            if (convertView == null) {
                val binding = HistoricalAssessmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                view = binding.root
                viewHolder = ViewHolder(binding)
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = convertView.tag as ViewHolder
            }

            viewHolder.bind(getItem(position))

            return view
        }
    }

    inner class ViewHolder(private val binding: HistoricalAssessmentItemBinding) {

        var assessment: Assessment? = null

        init {
            binding.updateAssessmentsButton.setOnClickListener { openReview() }
        }

        fun openReview() {
            // A missing assessment or missing id reaches the receipt route as an empty string.
            val reviewId = assessment?.reviewId ?: ""
            val reviewGuid = assessment?.reviewGUID ?: ""
            val directions = HistoricalAssessmentsDirections.toReceipt(reviewId, reviewGuid)
            navController.navigate(directions)
        }

        fun bind(assessment: Assessment?) {
            this.assessment = assessment
            val resources = binding.reviewIdText.resources
            val assessmentDate = assessment?.formatAssessmentDate()
            // Only the exact string Cancelled counts, so any other status, or a null assessment,
            // keeps the button and date visible.
            val isCancelled = "Cancelled" == assessment?.status
            binding.reviewIdText.text = resources.getString(R.string.update_studies_historical_assessment_list_review_line, assessment?.reviewId)
            binding.statusText.text = resources.getString(R.string.update_studies_historical_assessment_list_status_line, assessment?.status)
            binding.updateAssessmentsButton.visibility = if (isCancelled) View.GONE else View.VISIBLE
            binding.assessmentDateText.visibility = if (!isCancelled) View.VISIBLE else View.GONE
            // The date text is written only when it is shown; a cancelled row keeps its old date
            // text from earlier use of the view, but that text stays hidden.
            if (!isCancelled) {
                binding.assessmentDateText.text = resources.getString(R.string.update_studies_historical_assessment_list_date_line, assessmentDate)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HistoricalAssessmentListFragment()
    }
}
