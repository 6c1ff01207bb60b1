/*
 * Hosts the receipt summary screen as a LinearLayout that inflates one data-binding layout around
 * a shared ReceiptSummaryModel. The presenter passes income summary and receipt data to
 * showIncomeSummary and showReceipt, which write into that same model instance, so the binding
 * reads the updated fields. createObservables asks the income updater for observable ids
 * asynchronously and stores them. disposeObservables hands the stored ids back for removal.
 */
package app.fie.receipt

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.databinding.ReceiptBinding2
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Receipt
import au.gov.welsarix.elvinor.expressplus.services.fie.receipt.ReceiptContract
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task

class ReceiptSummaryLayout : LinearLayout, ReceiptSummaryView {

    /**
     * Replaced when the createObservables task succeeds; until then disposeObservables passes this
     * empty list.
     */
    private var observableIds: MutableList<String> = arrayListOf()
    private val receiptModel = ReceiptSummaryModel()
    private var presenter: ReceiptContract.Presenter? = null

    constructor (context: Context?) : super(context)

    /**
     * Continuation for the income updater task. On cancel or fault it logs and keeps the previous
     * ids; otherwise it takes the result as the id list. It returns null in both cases.
     */
    private fun onObservableIds(observableTask: Task<Any>): Task<Any>? {

        if (observableTask.isCancelled || observableTask.isFaulted) {
            AppLogger.tag("SummaryView").errorWithStack(observableTask.error,"then: Failed to get observable ids.")
            return null
        }

        observableIds = observableTask.result as MutableList<String>

        return null
    }

    override fun showIncomeSummary(incomeSummary: IncomeSummary) {

        receiptModel.combinedIncome= incomeSummary.combinedIncome
        receiptModel.financialYear = incomeSummary.year
        receiptModel.showAllOtherIncomeTypesMessage = incomeSummary.isShowAllOtherIncomeTypesMessage
        receiptModel.incomeDecreaseReason = incomeSummary.selectedIncomeDecreaseReason
        receiptModel.income = incomeSummary.income

    }

    override fun showReceipt(receipt: Receipt?) {
        receiptModel.receipt = receipt
    }


    override fun createObservables() {

        AppLogger.tag("SummaryView").debug("createObservables")
        val incomeUpdater = ServiceLocator.getIncomeUpdater()

        incomeUpdater.createObservables().continueWith { task: Task<Any> -> onObservableIds(task) }


    }

    override fun disposeObservables() {

        val incomeUpdater = ServiceLocator.getIncomeUpdater()
        incomeUpdater.removeObservables(observableIds)

    }

    /**
     * Inflate the the card view
     *
     */
    internal fun inflateView() {

        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)


        val inflater = LayoutInflater.from(context)
        // Attaches to this layout, then gives the binding the model and whatever presenter is set
        // at this moment, so setPresenter must run before inflateView for the presenter to reach
        // the layout.
        val binding = DataBindingUtil.inflate<ReceiptBinding2>(inflater,R.layout.fie_receipt_view,this,true)

        binding.model = receiptModel
        binding.presenter = presenter
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
    }

    override fun setPresenter(presenter: ReceiptContract.Presenter) {
        // The presenter registers this layout as its view before the reference is stored here.
        presenter.attachView(this)
        this.presenter = presenter
    }
}
