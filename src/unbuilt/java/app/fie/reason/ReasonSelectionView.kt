/*
 * A LinearLayout that displays reasons through data binding to a ReasonViewModel2 and registers
 * observables with the income updater. setPresenter has to come before initView, because initView
 * hands the presenter to the binding only once. setPresenter also attaches this view so the
 * presenter can call showReasons. createObservables stores the returned ids asynchronously, and
 * disposeObservables later removes those ids.
 */
package app.fie.reason

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ReasonBinding2
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task
import java.util.ArrayList

class ReasonSelectionView(context: Context?) : LinearLayout(context), ReasonView {

    private val viewModel = ReasonViewModel2()
    /**
     * Stays empty until the createObservables task succeeds, so disposing before then removes an
     * empty list.
     */
    private var observableIds: List<String> = ArrayList()
    private var presenter: ReasonContract.Presenter? = null

    /**
     * Sets the flag on each reason whose name equals selectedReason and clears it on the rest. The
     * view model then merges these reasons into the list it already holds.
     */
    override fun showReasons(reasons: List<Reason>, selectedReason: String) {
        reasons.forEach { reason ->
            reason.isSelected = reason.name == selectedReason
        }
        viewModel.updateReasons(reasons)
    }

    override fun createObservables() {
        DhsLogger.tag(TAG).d("createObservables")

        ServiceLocator.getIncomeUpdater().createObservables()
            .continueWith { task: Task<List<String>> ->
                if (!task.isCancelled && !task.isFaulted) {
                    observableIds = task.result
                } else {
                    DhsLogger.tag(TAG).errorWithStack(task.error, "then: Failed to get observable ids.")
                }
                // The continuation's own result is not used.
                null
            }
    }

    override fun disposeObservables() {
        ServiceLocator.getIncomeUpdater().removeObservables(observableIds)
    }

    fun initView() {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // With attachToParent set to true, the inflated layout is added as a child of this view.
        val binding = DataBindingUtil.inflate<ReasonBinding2>(
            LayoutInflater.from(context),
            R.layout.fie_select_reason_view,
            this,
            true
        )
        binding.setModel(viewModel)
        binding.setPresenter(presenter)
    }

    override fun setPresenter(presenter: ReasonContract.Presenter) {
        presenter.attachView(this)
        this.presenter = presenter
    }

    companion object {
        private const val TAG = "SummaryView"
    }
}
