/*
 * Shows a customer and partner income input as a data-bound layout. setPresenter registers this
 * view with the presenter, which then pushes components through showComponent into a shared
 * IncomeViewModel. inflateLayout binds that model and the presenter to the layout, so setPresenter
 * should run first. createObservables and disposeObservables work as a pair, storing and then
 * removing observable ids with the income updater.
 */
package app.income2

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.input.InputContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent
import au.gov.welsarix.centrelinkexpressplus.R

import app.databinding.InputBinding4

class IncomeInputView(context: Context?) : LinearLayout(context), IncomeView {
    private var viewModel: IncomeViewModel? = null

    private var observableIds: List<String> = mutableListOf()

    private var presenter: InputContract.Presenter? = null

    override fun createObservables() {
        DhsLogger.tag("InputView").debug("createObservables")
        // The ids arrive asynchronously, so observableIds stays empty until the task succeeds, and
        // disposing before then removes nothing. A cancelled or faulted task only logs and keeps
        // the current list.
        return ServiceLocator.incomeUpdater.createObservables().continueWith {
            if (it.isCancelled || it.isFaulted) {
                DhsLogger.tag("InputView").errorWithStack(it.error, "then: Failed to get observable ids.")
            } else {
                observableIds = it.result as List<String>
            }
            null
        }.let { }
    }

    override fun showComponent(incomeComponent: CombinedIncomeComponent) {
        // The first component creates the model, which inflateLayout then binds. After that, each
        // component updates it in place.
        if (viewModel == null) {
            viewModel = IncomeViewModel().apply { bindComponent(incomeComponent) }
        } else {
            viewModel?.bindComponent(incomeComponent)
        }
    }

    override fun disposeObservables() {
        ServiceLocator.incomeUpdater.removeObservables(observableIds)
    }

    /**
     * Both income getters need a view model from showComponent or inflateLayout first; before that
     * the !! throws.
     */
    val customerIncome: String?
        get() = viewModel!!.customerIncome

    val partnerIncome: String?
        get() = viewModel!!.partnerIncome

    fun inflateLayout() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Keeps a model that showComponent already filled so its data is not lost; otherwise the
        // binding starts with an empty model.
        viewModel = viewModel ?: IncomeViewModel()

        val binding = DataBindingUtil.inflate<InputBinding4>(
            LayoutInflater.from(context), R.layout.fie_input_view,
            this, true
        )
        binding.viewModel = viewModel
        // The binding takes whatever presenter is set at this moment; a later setPresenter does
        // not reach it.
        binding.presenter = presenter
    }

    override fun setPresenter(presenter: InputContract.Presenter) {
        presenter.onObservableView(this)
        this.presenter = presenter
    }
}
