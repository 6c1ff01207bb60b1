/*
 * Lists a receipt summary as a header row, one row per income type, a footer row and a final
 * receipt row, all drawn from one ReceiptSummaryModel. getItemCount fixes the row count and
 * getItemViewType maps positions onto three fixed view types, or the default type for income rows.
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder tells the
 * holders apart by class. The whole model is bound to the three fixed rows, while each income row
 * receives its own entry and index.
 */
package app.fie.receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingViewHolderIncomeType
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingViewHolderItem
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingViewHolderReview
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingViewHolderSummary
import au.gov.welsarix.centrelinkexpressplus.R

class ReceiptSummaryAdapter(private val receiptModel: ReceiptSummaryModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Written by getItemCount and read by getItemViewType; it stays 0 until getItemCount has run.
     */
    private var itemCount = 0

    override fun getItemCount(): Int {
        // Three fixed rows plus one per income type, so an empty income list still gives 3 rows:
        // header, footer and receipt.
        itemCount = receiptModel.incomeTypes.size + 3
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Relies on itemCount from the latest getItemCount call. With 2 income types, itemCount is
        // 5, so position 0 is the header, 1 and 2 are income rows, 3 is the footer and 4 is the
        // receipt.
        when (position) {
            0 -> return HEADER_VIEW_TYPE
            itemCount - 2 -> return FOOTER_VIEW_TYPE
            itemCount - 1 -> return RECEIPT_VIEW_TYPE
            else -> return super.getItemViewType(position)
        }
    }

    /**
     * populate the holder based on the viewType
     *
     * @param customViewHolder
     * @param position
     */
    override fun onBindViewHolder(customViewHolder: RecyclerView.ViewHolder, position: Int) {

        // 307 and 252 are data binding variable ids
        if (customViewHolder is BindingViewHolderSummary) {
            customViewHolder.viewDataBinding.setVariable(307, receiptModel)
        } else if (customViewHolder is BindingViewHolderItem) {
            customViewHolder.viewDataBinding.setVariable(307, receiptModel)
        } else if (customViewHolder is BindingViewHolderReview) {
            customViewHolder.viewDataBinding.setVariable(307, receiptModel)
        } else {
            // Any holder not matched above is taken to be an income row, and the cast throws if it
            // is not.
            val binding = (customViewHolder as BindingViewHolderIncomeType).viewDataBinding
            // Income rows start at position 1, so position 1 binds incomeTypes[0] together with
            // index 0.
            binding.setVariable(307, receiptModel.incomeTypes[position - 1])
            binding.setVariable(252, position - 1)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Income rows come back with the adapter's default view type and so reach the final
        // branch.
        when (viewType) {
            HEADER_VIEW_TYPE -> return createHeaderHolder(viewGroup)
            FOOTER_VIEW_TYPE -> return createFooterHolder(viewGroup)
            RECEIPT_VIEW_TYPE -> return createReceiptHolder(viewGroup)
            else -> return createIncomeTypeHolder(viewGroup)
        }
    }

    fun createIncomeTypeHolder(viewGroup: ViewGroup): BindingViewHolderIncomeType {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.fie_income_type_view,
            viewGroup,
            false
        )

        return BindingViewHolderIncomeType(binding)
    }

    fun createHeaderHolder(viewGroup: ViewGroup): BindingViewHolderSummary {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.fie_review_submit_view_header,
            viewGroup,
            false
        )

        return BindingViewHolderSummary(binding)
    }

    fun createFooterHolder(viewGroup: ViewGroup): BindingViewHolderItem {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.fie_summary_view_footer,
            viewGroup,
            false
        )

        return BindingViewHolderItem(binding)
    }

    fun createReceiptHolder(viewGroup: ViewGroup): BindingViewHolderReview {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.fie_receipt_view_receipt,
            viewGroup,
            false
        )

        return BindingViewHolderReview(binding)
    }

    companion object {
        private const val HEADER_VIEW_TYPE = 1
        private const val FOOTER_VIEW_TYPE = 2
        private const val RECEIPT_VIEW_TYPE = 3
    }

}
