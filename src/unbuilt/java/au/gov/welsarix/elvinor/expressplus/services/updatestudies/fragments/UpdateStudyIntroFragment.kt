/*
 * Runs the intro screen of the update-studies flow. On a fresh creation, the first onResume
 * requests historical and current assessments in parallel. The results are kept in reviewId,
 * reviewGuid and historicalAssessments, and the later navigation reads those fields.
 * updateReviewSection then either shows the start or continue button, or moves straight to the
 * history screen. The review button and the check-icon menu item both open the declaration dialog.
 * Confirming it moves on to the courses screen only when both review identifiers were loaded.
 * service must be assigned before the first onResume, because the load uses it.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import app.databinding.FragmentUpdateStudyIntroBinding
import app.quanolin.network.AddressValidationService
import app.quanolin.network.AssessmentUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CurrentAssessmentResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.HistoricalAssessmentsResponse
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.AggregateException
import bolts.Task

/**
 * UpdateStudyIntroFragment shows the due date of the current study review and lets the user
 * start or continue it, or view their historical assessments.
 */
class UpdateStudyIntroFragment : UpdateStudyIntroFragmentBase() {
    /**
     * Set only on a fresh creation and cleared before loading, so the fetch runs once and not on
     * every resume.
     */
    private var loadOnResume = false

    private var historicalAssessments: HistoricalAssessmentsResponse? = null

    private lateinit var binding: FragmentUpdateStudyIntroBinding

    private var reviewId: String? = null

    private var reviewGuid: String? = null

    lateinit var service: AddressValidationService

    override val navigationResId: Int = R.xml.navigational_actions_only

    override val helpResId: Int = R.raw.update_studies_help_getting_started

    private fun loadAssessments() {
        // Hides both buttons until updateReviewSection decides which ones to show.
        this.showLoading()
        val historicalTask = this.service.getHistoricalAssessments(this.session2)
        val currentTask = this.service.getCurrentAssessment(this.session2)
        val tasks = listOf(historicalTask, currentTask)
        // whenAll completes only when both requests finish. If either one fails, the onSuccess
        // block is skipped and the fault passes on to continueWith.
        Task.whenAll(tasks)
                .onSuccess({
                    val historical: HistoricalAssessmentsResponse? = historicalTask.result
                    val current: CurrentAssessmentResponse? = currentTask.result
                    this@UpdateStudyIntroFragment.reviewId = current?.reviewId
                    this@UpdateStudyIntroFragment.reviewGuid = current?.reviewGUID
                    this@UpdateStudyIntroFragment.historicalAssessments = historical
                    // A missing current response gives a null due date, which sends the user to
                    // the history screen.
                    this@UpdateStudyIntroFragment.updateReviewSection(current?.formatDueDate(), current?.isStarted ?: false)
                    null
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith { task ->
                    this@UpdateStudyIntroFragment.onLoadFinished()
                    // continueWith runs after both success and failure, so the progress indicator
                    // above is always hidden. When several requests fail, whenAll reports an
                    // AggregateException, and each inner failure is logged on its own.
                    if (task.isFaulted) {
                        val err = task.error
                        DhsLogger.tag("STUDENTS").errorWithStack(err, "problem running task")
                        if (err is AggregateException) {
                            val iterator = err.innerThrowables.iterator()
                            while (iterator.hasNext()) {
                                val e = iterator.next() as Throwable
                                DhsLogger.tag("STUDENTS").errorWithStack(e, "AggregateException")
                            }
                        }
                        AssessmentUtils.reset()
                    }
                    null
                }
    }

    private fun onLoadFinished() {
        this.hideProgress()
    }

    private fun onReviewButtonClick(v: View) {
        this.showDeclaration()
    }

    private fun onHistoryButtonClick(v: View) {
        this.navigateToHistoricalAssessments()
    }

    /**
     * Both identifiers are required. If either is missing, only a warning is logged and the user
     * stays on this screen.
     */
    private fun navigateToCourses() {
        val id = this.reviewId
        if (id != null) {
            val guid = this.reviewGuid
            if (guid != null) {
                val dir =
                        UpdateStudiesNavDirections
                                .introToCourses(id, guid)
                this.navController.navigate(dir)
                return
            } else {
                DhsLogger.tag("STUDENTS").warn("reviewGuid is null")
            }
        } else {
            DhsLogger.tag("STUDENTS").warn("reviewId is null")
        }
    }

    private fun bindViews() {
        this.binding
                .actionBarBinding
                .title
                .setText(R.string.update_studies_intro_title)
        this.binding
                .introButton
                .setOnClickListener(View.OnClickListener { v -> this@UpdateStudyIntroFragment.onReviewButtonClick(v) })
        this.binding
                .historicalButton
                .setOnClickListener(View.OnClickListener { v -> this@UpdateStudyIntroFragment.onHistoryButtonClick(v) })
    }

    private fun showDeclaration() {
        // A ContextThemeWrapper applies the dialog style on top of the activity's theme.
        val builder = AlertDialog.Builder(ContextThemeWrapper(this.activity, R.style.bt_alert_dialog_theme))
        builder.setTitle(R.string.update_studies_declaration_title)
        builder.setMessage(R.string.update_studies_declaration_text)
        builder.setPositiveButton(
                R.string.update_studies_declaration_yes
        ) { dialog, which ->
            this@UpdateStudyIntroFragment.navigateToCourses()
        }
        // A null listener means "no" only dismisses the dialog.
        builder.setNegativeButton(R.string.update_studies_declaration_no, null)
        builder.show()
    }

    private fun navigateToHistoricalAssessments() {
        val dir =
                UpdateStudiesNavDirections.introToHistoricalAssessments()
        // Passes whatever the load cached, which is null if the load failed or has not finished.
        dir.setHistoricalAssessments(this.historicalAssessments)
        this.navController.navigate(dir)
    }

    private fun showLoading() {
        this.showProgress()
        this.binding.introButton.visibility = View.GONE
        this.binding.historicalButton.visibility = View.GONE
    }

    // Without a current review due date, the user is sent straight to the historical assessments.
    private fun updateReviewSection(formattedDueDate: String?, reviewStarted: Boolean) {
        // An empty string counts the same as null, so a due date formatted as "" also redirects. A
        // failed load never reaches this method, so in that case both buttons stay hidden from
        // showLoading.
        if (formattedDueDate != null && formattedDueDate.length > 0) {
            val buttonTextId = if(reviewStarted)R.string.update_studies_intro_button_continue
            else R.string.update_studies_intro_button_start
            this.binding.introText.text = HtmlCompat.fromHtml(
                    this.getString(R.string.update_studies_intro_text,
                        this.getString(buttonTextId),  formattedDueDate), HtmlCompat.FROM_HTML_MODE_COMPACT)
            this.binding.introButton.visibility = View.VISIBLE
            // The history button is shown only when a response exists and reports at least one
            // historical assessment.
            this.binding.historicalButton.visibility =
                    if (historicalAssessments != null && historicalAssessments?.hasHistoricalAssessments() == true)
                        View.VISIBLE else View.GONE
        } else {
            this@UpdateStudyIntroFragment.navigateToHistoricalAssessments()
        }
    }

    override fun onNavigationItemSelected(item: Item): Boolean {
        // The menu item is recognised by comparing its icon string with the checkIcon resource. It
        // leads to the same dialog as the review button.
        if (item.icon == this.getString(R.string.checkIcon)) {
            this.showDeclaration()
            return true
        }
        return super.onNavigationItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentUpdateStudyIntroBinding.inflate(inflater, container, false)
        this.bindViews()
        // A null bundle means a fresh creation. A fragment recreated from saved state does not
        // fetch again in onResume.
        if (savedInstanceState == null) {
            this.loadOnResume = true
        }

        return this.binding.root
    }

    override fun onResume() {
        // The load is deferred to onResume, so the binding already exists when the results fill
        // the views.
        super.onResume()
        if (this.loadOnResume) {
            this.loadOnResume = false
            this.loadAssessments()
        }
    }

    companion object
}
