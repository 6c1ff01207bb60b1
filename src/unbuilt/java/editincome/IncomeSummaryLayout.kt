package editincome

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract.Presenter
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.EditIncomeBinding
import viewmodel.ActivityModel

/**
 * A full-size LinearLayout that shows an income summary through data binding bound to its own
 * ActivityModel. setPresenter must come before inflateLayout, since the presenter is handed to the
 * binding only when it is inflated. createObservables fetches observable ids from the income
 * updater in the background, and disposeObservables gives back whatever ids were stored.
 */
class IncomeSummaryLayout(context: Context?) : LinearLayout(context), IncomeSummaryView {

    companion object

    /**
     * Null until setPresenter runs.
     */
    private var presenter: Presenter? = null

    /**
     * Stays empty until the fetch succeeds, so disposing before then passes an empty list.
     */
    private var observableIds: List<String> = ArrayList()

    /**
     * This same model is bound in inflateLayout, so values set in showIncomeSummary reach the
     * bound layout.
     */
    private val viewModel = ActivityModel()

    override fun showIncomeSummary(incomeSummary: IncomeSummary) {
        viewModel.setCombinedIncome(incomeSummary.combinedIncome)
        viewModel.setFinancialYear(incomeSummary.year)
        viewModel.setIncome(incomeSummary.income)
    }

    override fun setPresenter(presenter: Presenter) {
        // The presenter is told about this view before it is stored here.
        presenter.attachView(this)
        this.presenter = presenter
    }

    override fun createObservables() {
        AppLogger.tag("SummaryView").d("createObservables")
        // The continuation runs once the task ends; on failure or cancellation it only logs, so
        // the earlier ids stay.
        ServiceLocator.getIncomeUpdater().createObservables().continueWith { task ->
            if (task.isCancelled || task.isFaulted) {
                AppLogger.tag("SummaryView").d("then: Failed to get observable ids.", task.error)
            } else {
                observableIds = task.result
            }
            null
        }
    }

    override fun disposeObservables() {
        ServiceLocator.getIncomeUpdater().removeObservables(observableIds)
    }

    fun inflateLayout() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val inflater = LayoutInflater.from(context)
        val layout = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fie_edit_income_view,
            this,
            true
        ) as EditIncomeBinding

        layout.model = viewModel
        // Read once at inflation, so a later setPresenter call does not reach the binding.
        layout.presenter = presenter
    }
}
