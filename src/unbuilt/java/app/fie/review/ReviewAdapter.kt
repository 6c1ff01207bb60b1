/*
 * RecyclerView adapter for the income review list: a header row, one row per income item from
 * ReviewViewModel2, and a footer row. Header and footer rows are bound to the whole model, and
 * each income row gets its item and index through the binding variable ids noted below.
 */
package app.fie.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingViewHolderItem
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingViewHolderSummary
import au.gov.welsarix.centrelinkexpressplus.R

class ReviewAdapter(val reviewModel: ReviewViewModel2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val HEADER_VIEW_TYPE = 1
        const val FOOTER_VIEW_TYPE = 2
    }

    /**
     * The two extra rows are the header and footer. With 3 income items this returns 5, and with
     * none it returns 2, so the header and footer always appear.
     */
    override fun getItemCount(): Int {
        lastItemCount = reviewModel.getIncomeItems().size + 2
        return lastItemCount
    }

    /**
     * getItemCount caches the count here so getItemViewType can spot the last position; this
     * relies on getItemCount having run since the items last changed.
     */
    var lastItemCount = 0

    /**
     * With 5 rows, position 0 is the header and 4 is the footer. Positions 1 to 3 fall through to
     * the default type 0, which matches neither constant.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> HEADER_VIEW_TYPE
            lastItemCount - 1 -> FOOTER_VIEW_TYPE
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            HEADER_VIEW_TYPE -> createHeaderViewHolder(viewGroup)
            FOOTER_VIEW_TYPE -> createFooterViewHolder(viewGroup)
            else -> createIncomeTypeViewHolder(viewGroup)
        }
    }

    private fun createHeaderViewHolder(viewGroup: ViewGroup): BindingViewHolderSummary {
        val inflater = LayoutInflater.from(viewGroup.context)
        val layout = R.layout.fie_review_submit_view_header
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, viewGroup, false)
        return BindingViewHolderSummary(viewDataBinding)
    }

    private fun createFooterViewHolder(viewGroup: ViewGroup): BindingViewHolderItem {
        val inflater = LayoutInflater.from(viewGroup.context)
        val layout = R.layout.fie_review_submit_view_footer
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, viewGroup, false)
        return BindingViewHolderItem(viewDataBinding)
    }

    private fun createIncomeTypeViewHolder(viewGroup: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val layout = R.layout.fie_income_type_view
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, viewGroup, false)
        return BindingViewHolder(viewDataBinding)
    }

    // 307 and 252 are generated data binding variable ids
    override fun onBindViewHolder(customViewHolder: RecyclerView.ViewHolder, position: Int) {
        // The summary and item holder types are checked before the generic fallback, which casts
        // to BindingViewHolder.
        when(customViewHolder) {
            is BindingViewHolderSummary -> {
                customViewHolder.viewDataBinding.setVariable(307, reviewModel)
            }
            is BindingViewHolderItem -> {
                customViewHolder.viewDataBinding.setVariable(307, reviewModel)
            }
            else -> {
                val binding = (customViewHolder as BindingViewHolder).viewDataBinding
                // Subtracting one skips the header: position 1 reads income item 0, and position 3
                // reads item 2.
                val index = position - 1
                val incomeModels = reviewModel.getIncomeItems()
                binding.setVariable(307, incomeModels[index])
                binding.setVariable(252, index)
            }
        }
    }

}
