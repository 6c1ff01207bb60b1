/*
 * Static data-binding adapters that layout attributes call to configure lists, currency inputs and
 * typefaces. Each list attribute installs a vertical LinearLayoutManager, a new adapter built from
 * the bound model and a default item animator, replacing any adapter already there. The income and
 * reason lists get their click presenter from a separate attribute. The list binder and the
 * presenter binder therefore hand the presenter across through whichever adapter the RecyclerView
 * holds at that moment. The currency input sends each formatted amount to the income bridge from
 * ServiceLocator.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

import android.graphics.Typeface
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import editincome.IncomeComponentAdapter
import app.fie.messages.MessageListAdapter
import app.fie.receipt.ReceiptSummaryAdapter
import app.fie.receipt.ReceiptSummaryModel
import app.fie.reason.ReasonAdapter
import app.fie.review.ReviewAdapter
import app.fie.review.ReviewViewModel2
import summary.ActivityModel
import summary.SummaryAdapter
import au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract

object BindingAdapters {

    /**
     * Each binding builds a new adapter over the list, so any existing adapter must be an
     * IncomeComponentAdapter or the presenter copy throws ClassCastException.
     */
    @BindingAdapter("editIncomeItems")
    @JvmStatic
    fun bindIncomeItems(view: RecyclerView,
                        model: ObservableArrayList<CombinedIncomeComponent>) {
        view.layoutManager = LinearLayoutManager(view.context)
        val oldAdapter = view.adapter
        val incomeComponentAdapter = IncomeComponentAdapter(model)
        // Carry the presenter over from the adapter being replaced
        oldAdapter?.let { incomeComponentAdapter.presenter = (it as IncomeComponentAdapter).presenter }
        view.adapter = incomeComponentAdapter
        view.itemAnimator = DefaultItemAnimator()
    }


    /**
     * Messages have no presenter to carry over, so the old adapter is simply discarded.
     */
    @BindingAdapter("messages")
    @JvmStatic
    fun bindMessages(view: RecyclerView,
                        messages: ObservableArrayList<Message>) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = MessageListAdapter(messages)
        view.itemAnimator = DefaultItemAnimator()
    }


    /**
     * Uses the same replace-and-carry-presenter pattern as bindIncomeItems; any existing adapter
     * must be a ReasonAdapter.
     */
    @BindingAdapter("reasons")
    @JvmStatic
    fun bindReasons(view: RecyclerView,
                    model: ObservableArrayList<Reason>) {
        view.layoutManager = LinearLayoutManager(view.context)
        val oldAdapter = view.adapter
        val reasonAdapter = ReasonAdapter(model)
        // Carry the presenter over from the adapter being replaced
        oldAdapter?.let { reasonAdapter.presenter = (it as ReasonAdapter).presenter }
        view.adapter = reasonAdapter
        view.itemAnimator = DefaultItemAnimator()
    }

    /**
     * This binder and the two summary binders below it pass their whole model to the adapter and
     * keep nothing from a previous adapter.
     */
    @BindingAdapter("receiptSummaryItems")
    @JvmStatic
    fun bindReceiptSummaryItems(view: RecyclerView, model: ReceiptSummaryModel) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = ReceiptSummaryAdapter(model)
        view.itemAnimator = DefaultItemAnimator()
    }

    @BindingAdapter("reviewSummaryItems")
    @JvmStatic
    fun bindReviewSummaryItems(view: RecyclerView, model: ReviewViewModel2) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = ReviewAdapter(model)
        view.itemAnimator = DefaultItemAnimator()
    }

    @BindingAdapter("summaryItems")
    @JvmStatic
    fun bindSummaryItems(view: RecyclerView, model: ActivityModel) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = SummaryAdapter(model)
        view.itemAnimator = DefaultItemAnimator()
    }

    /**
     * If the list has not been bound yet, a placeholder adapter over an empty list holds the
     * presenter until bindIncomeItems copies it onto the real adapter. The presenter therefore
     * ends up on the final adapter in either binding order. A null presenter is stored as given.
     */
    @BindingAdapter("onIncomeClickListener")
    @JvmStatic
    fun bindIncomeClickListener(view: RecyclerView, presenter: EditIncomeContract.Presenter?) {
        var adapter = view.adapter
        if (adapter == null) {
            adapter = IncomeComponentAdapter(ArrayList())
            view.adapter = adapter
        }
        (adapter as IncomeComponentAdapter?)!!.presenter = presenter
    }

    /**
     * Mirror of bindIncomeClickListener for the reason list, using a ReasonAdapter placeholder.
     */
    @BindingAdapter("onReasonClickListener")
    @JvmStatic
    fun bindReasonClickListener(view: RecyclerView, presenter: ReasonContract.Presenter?) {
        var adapter = view.adapter
        if (adapter == null) {
            adapter = ReasonAdapter(ArrayList())
            view.adapter = adapter
        }
        (adapter as ReasonAdapter?)!!.presenter = presenter
    }

    /**
     * Formats whole dollars only. After each edit, the field's formatted text, such as "$12,345",
     * goes to the customer income when isCustomer is true and otherwise to the partner income.
     * Each call adds another watcher to the view.
     */
    @BindingAdapter("inputFormatter")
    @JvmStatic
    fun bindInputFormatter(view: EditText, isCustomer: Boolean) {
        view.addTextChangedListener(CurrencyTextWatcher(view, true, object : CurrencyTextWatcher.AmountChangedCallback {
            override fun call() {
                if (isCustomer)
                    ServiceLocator.incomeUpdater.updateCustomerIncome(view.text.toString())
                else
                    ServiceLocator.incomeUpdater.updatePartnerIncome(view.text.toString())
            }
        }))
    }

    /**
     * Only true schedules a scroll, which runs one second later through postDelayed; false does
     * nothing and leaves any scroll already scheduled in place.
     */
    @BindingAdapter("scrollToBottom")
    @JvmStatic
    fun bindScrollToBottom(view: RecyclerView, scrollToBottom: Boolean) {
        if (scrollToBottom) {
            view.postDelayed({ scrollToLastItem(view) }, 1000)
        }
    }

    /**
     * Does nothing without an adapter or with no items; for 8 items it aligns item 7 with the top
     * of the list.
     */
    private fun scrollToLastItem(view: RecyclerView) {
        val adapter = view.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount <= 0) return

        // The cast assumes a LinearLayoutManager, which every list binder in this object installs.
        val linearLayoutManager = view.layoutManager as LinearLayoutManager
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.scrollToPositionWithOffset(itemCount - 1, 0)
    }

    /**
     * Only the exact string "bold" gives bold; null or any other value resets the text to normal.
     */
    @BindingAdapter("typeface")
    @JvmStatic
    fun bindTypeface(v: TextView, style: String?) {
        if (style == "bold")
            v.setTypeface(null, Typeface.BOLD)
        else
            v.setTypeface(null, Typeface.NORMAL)
    }


}
