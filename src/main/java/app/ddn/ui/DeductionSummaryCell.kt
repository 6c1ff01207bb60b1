package app.ddn.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import deductionitems.DeductionItem

/** A row of a deductions summary list: who is paid, how much and from when. */
class DeductionSummaryCell(private val inflater: LayoutInflater, private val parent: ViewGroup) {

    private lateinit var name: TextView
    private lateinit var amount: TextView

    fun createView(): View {
        val view = inflater.inflate(R.layout.ddn_cell_summary, parent, false)
        name = view.findViewById(R.id.ddn_summary_name)
        amount = view.findViewById(R.id.ddn_summary_amount)
        return view
    }

    fun bind(item: DeductionItem) {
        name.text = item.header()
        amount.text = "$" + item.amount + "  " + item.startDate
    }
}
