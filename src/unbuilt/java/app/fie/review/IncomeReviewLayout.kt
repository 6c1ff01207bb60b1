/*
 * Android layout for the income review screen. setPresenter registers it with the presenter, and
 * initView inflates the review layout and binds the ReviewViewModel2 and presenter to it.
 * showIncomeSummary later copies summary data into that model so the binding updates.
 * createObservables asks the income updater for observable ids in the background, and
 * disposeObservables hands them back.
 */
package app.fie.review

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ReviewBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.review.ReviewContract
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.ArrayList

class IncomeReviewLayout(context: Context?) : LinearLayout(context) , IncomeReviewView {

    override fun showIncomeSummary(incomeSummary: IncomeSummary) {
        viewModel.setCombinedIncome(incomeSummary.combinedIncome)
        viewModel.financialYear = incomeSummary.year
        viewModel.setShowAllOtherIncomeTypesMessage(incomeSummary.isShowAllOtherIncomeTypesMessage)
        viewModel.incomeDecreaseReason = incomeSummary.selectedIncomeDecreaseReason
        val incomeModels = incomeSummary.income
        viewModel.setIncome(incomeModels)
    }

    private var presenter: ReviewContract.Presenter? = null
    var observableIds: List<String> = ArrayList()

    override fun createObservables() {
        DhsLogger.tag("ReviewView").debug("createObservables")

        ServiceLocator.getIncomeUpdater().createObservables().continueWith {
            if(!it.isCancelled && !it.isFaulted) {
                // disposeObservables later removes these stored ids; until this runs, or if the
                // task fails, the list keeps its previous value, which starts empty.
                this.observableIds = it.result as List<String>
            } else {
                DhsLogger.tag("ReviewView").errorWithStack(it.error, "then: Failed to get observable ids.")
            }
            // The continuation returns null because it produces no value of its own.
            null
        }
    }

    override fun disposeObservables() {
        ServiceLocator.getIncomeUpdater().removeObservables(observableIds)
    }

    val viewModel = ReviewViewModel2()

    fun initView() {
        this.layoutParams =  LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val layout = R.layout.fie_review_submit_view

        // Inflating with attachToRoot set to true adds the layout as a child of this view.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this.context), layout, this, true) as ReviewBinding

        viewDataBinding.setViewState(viewModel)
        // The presenter is read at this moment, so setPresenter must be called before initView for
        // the binding to receive it.
        viewDataBinding.setPresenter(presenter)

    }

    override fun setPresenter(presenter: ReviewContract.Presenter) {
        presenter.attachView(this)
        this.presenter = presenter
    }
}
