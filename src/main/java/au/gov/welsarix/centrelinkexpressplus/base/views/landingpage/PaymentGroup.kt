/*
 * Shows the last and next payments on a landing page by inflating two PaymentView children and
 * filling them from a payments fetch. refreshSummary puts both children into their loading look on
 * the UI thread, then chains the fetch from combinedSummary into the continuation built by
 * createSummaryContinuation, which also runs on the UI thread. That continuation records the
 * outcome in state and writes the amount and date into each child. state and retryCount are shared
 * across these steps. state is also saved to and restored from the instance-state Bundle, where
 * refreshUi uses it to decide between revealing content and fetching again.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views.landingpage

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.CombinedPaymentSummary
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.Payment

import bolts.Continuation
import bolts.Task

import shared.app.common.ui.util.helpers.DateFormatHolder
import shared.app.core.library.service.payments.api.PaymentsService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import java.text.ParseException
import java.util.Date

/**
 * PaymentGroup UI component
 *
 */
class PaymentGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Null means no load has started yet. onAttachedToWindow treats null like LOADING and shows
     * spinners, while refreshUi does nothing for null.
     */
    var state: STATES? = null

    /**
     * Counts failed fetches since the last success and is read only through waitTimeBeforeRetry.
     */
    private var retryCount: Int = 0

    var lastPaymentView: PaymentView? = null
        private set
    var nextPaymentView: PaymentView? = null
        private set

    init {
        initViews(context)
    }

    /**
     * Each read calls nextLast() again, so every access starts its own fetch. A faulted or
     * cancelled fetch bumps retryCount and rethrows the error, so the returned task also faults
     * and the summary continuation takes its error branch.
     */
    private val combinedSummary: Task<CombinedPaymentSummary>
        get() = PaymentsService.getInstance().nextLast().continueWith { task ->
            if (!task.isFaulted && !task.isCancelled) {
                CombinedPaymentSummary(task.result)
            } else {
                retryCount++
                throw task.error
            }
        }

    fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.bm_landing_view_payment_group, this, true)
        // as? leaves the field null if the id resolves to another view type, and every later use
        // goes through ?. so a missing child is skipped.
        lastPaymentView = findViewById(R.id.lastPaymentView) as? PaymentView
        nextPaymentView = findViewById(R.id.nextPaymentView) as? PaymentView
    }

    /**
     * Grows by 300 per failed fetch, e.g. 3 failures give 900. A successful fetch resets it to 0 in
     * the summary continuation.
     */
    val waitTimeBeforeRetry: Int
        get() = retryCount * 300

    /**
     * Builds a new continuation object on each call; refreshSummary runs it on the UI thread
     * because it touches views.
     */
    fun createSummaryContinuation(): Continuation<CombinedPaymentSummary, CombinedPaymentSummary> {
        return object : Continuation<CombinedPaymentSummary, CombinedPaymentSummary> {
            override fun then(task: Task<CombinedPaymentSummary>): CombinedPaymentSummary? {
                // This runs on success and failure alike, so spinners are always hidden before the
                // outcome is checked.
                showContent()
                // NONE is only transient here, since it is replaced by ERROR or PAYMENT before the
                // method returns.
                state = STATES.NONE
                if (task.isFaulted || task.isCancelled) {
                    // Handle Error
                    state = STATES.ERROR
                    Logger.tag(TAG).exception(task.error, "Error while fetching payments.")
                    // Returning null lets the continuation task succeed with a null result, so
                    // callers of refreshSummary see no fault, only the ERROR state.
                    return null
                }

                val summary = task.result
                state = STATES.PAYMENT
                // Resetting here drops waitTimeBeforeRetry back to 0 after a success.
                retryCount = 0
                updatePaymentView(lastPaymentView, summary?.lastPayment)
                updatePaymentView(nextPaymentView, summary.nextPayment)
                return summary
            }

            @Throws(ParseException::class)
            private fun parseDate(deliveryDate: String?): Date? {
                // A null delivery date gives null, which the caller treats as leaving the detail
                // unchanged. A malformed string throws ParseException instead.
                return if (deliveryDate == null) null else DateFormatHolder.DELIVERY_DATE_FORMAT.parse(deliveryDate)
            }

            private fun updatePaymentView(ui: PaymentView?, payment: Payment?) {
                // A missing payment or net amount leaves the view's current amount and detail
                // untouched.
                if (payment == null || payment.netAmount == null) {
                    return
                }
                var amount: String? = payment.netAmount
                // Zero net and gross amounts with the flag set show the payment label instead
                if ("$0.00" == amount && "$0.00" == payment.grossAmount && payment.isShowIncomeManagementLink) {
                    amount = resources.getString(R.string.Payment)
                } else if (amount != null && !amount.startsWith("$")) {
                    // Adds a leading dollar sign, e.g. "12.50" becomes "$12.50", while "$12.50"
                    // passes through unchanged.
                    amount = "$$amount"
                }
                if (amount != null) {
                    ui?.setAmount(amount)
                }
                try {
                    val date = parseDate(payment.deliveryDate)
                    if (date != null) {
                        ui?.setDetail(DateFormatHolder.AUS_DD_MMM_YYYY.format(date))
                    }
                } catch (e: ParseException) {
                    Logger.tag(TAG).error(e.stackTrace.toString())
                    // On a parse failure the raw delivery date string is shown unformatted as the
                    // detail.
                    val deliveryDate = payment.deliveryDate
                    if (deliveryDate != null && ui != null) {
                        ui.setDetail(deliveryDate)
                    }
                }

            }
        }
    }

    fun refreshUi() {
        Logger.tag(TAG).debug("Refreshing UI")
        // LOADING means a fetch was under way when state was saved, so the fetch is started again;
        // any finished state only needs its spinners hidden.
        when (state) {
            STATES.ERROR, STATES.NONE, STATES.PAYMENT -> showContent()
            STATES.LOADING -> refreshSummary()
            null -> return
        }
    }

    fun showContent() {
        lastPaymentView?.showContent()
        nextPaymentView?.showContent()
    }

    fun showLoading() {
        state = STATES.LOADING
        lastPaymentView?.showLoading()
        nextPaymentView?.showLoading()
    }

    fun refreshSummary(): Task<CombinedPaymentSummary> {
        Logger.tag(TAG).debug("Updating...")
        // Task.call on UI_THREAD_EXECUTOR runs showLoading on the main thread wherever
        // refreshSummary is called from, and continueWithTask starts the fetch only after that
        // step completes.
        return Task.call({
            showLoading()
            null
        }, Task.UI_THREAD_EXECUTOR)
                .continueWithTask {
                    combinedSummary.continueWith(createSummaryContinuation(),
                            Task.UI_THREAD_EXECUTOR)
                }

    }

    // LifeCycle
    override fun onAttachedToWindow() {
        Logger.tag(TAG).debug("onAttachedToWindow")
        super.onAttachedToWindow()
        // A view that has never loaded, or was loading, gets spinners again on attach, while
        // finished states keep their content.
        if (state == null || state == STATES.LOADING) {
            showLoading()
        }
    }

    // State
    override fun onRestoreInstanceState(restoreState: Parcelable) {
        if (restoreState is Bundle) {
            super.onRestoreInstanceState(restoreState.getParcelable(SUPER_STATE))
            // as? turns a missing or unexpected value into null, which refreshUi then ignores.
            state = restoreState.getSerializable(STATE) as? STATES
            refreshUi()

        } else {
            super.onRestoreInstanceState(restoreState)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        // Enums are Serializable, so state, including null, round-trips through the Bundle under
        // STATE.
        bundle.putSerializable(STATE, state)
        return bundle
    }

    /**
     * LOADING while a fetch runs, ERROR after a failed fetch, PAYMENT after a successful one; NONE
     * is set only briefly inside the continuation.
     */
    enum class STATES {
        LOADING,
        ERROR,
        NONE,
        PAYMENT
    }

    companion object {
        private val TAG = PaymentGroup::class.java.simpleName
        private const val STATE = "state"
        private const val SUPER_STATE = "default"
    }

}
