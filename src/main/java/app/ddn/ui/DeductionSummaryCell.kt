package app.ddn.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ViewModelBindingBase
import au.gov.welsarix.centrelinkexpressplus.R
import deductionitems.DeductionItem

/** A row of a deductions summary list: who is paid, how much and from when, and its options (edit). */
class DeductionSummaryCell(private val inflater: LayoutInflater, private val parent: ViewGroup) {

    private lateinit var name: TextView
    private lateinit var amount: TextView
    private lateinit var actions: ViewModelBindingBase

    fun createView(): View {
        val view = inflater.inflate(R.layout.ddn_cell_summary, parent, false)
        name = view.findViewById(R.id.ddn_summary_name)
        amount = view.findViewById(R.id.ddn_summary_amount)
        actions = DataBindingUtil.inflate(inflater, R.layout.ddn_cell_summary_actions, view as ViewGroup, true)
        return view
    }

    fun bind(item: DeductionItem) {
        name.text = item.header()
        amount.text = (if (item.isPercentage) item.amount + "%" else "$" + item.amount) + "  " + item.startDate
        actions.setViewModel(item)
        actions.executePendingBindings()
    }
}
