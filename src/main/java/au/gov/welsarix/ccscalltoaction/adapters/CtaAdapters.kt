package au.gov.welsarix.ccscalltoaction.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.ccscalltoaction.viewmodels.ActClickableActivityViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.ActLabelValue
import au.gov.welsarix.ccscalltoaction.viewmodels.CompletedModuleViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.CsdChildViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.GnpGrandchildDetailsViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.ModuleCardViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.RequiredDocumentViewModel

/**
 * The rows of a call-to-action list: each item shows its lines of text, one under the other, and a
 * tap on a row hands the item to [onTapped] (rows without an action ignore taps).
 */
open class CtaRowsAdapter<T>(
        private val lines: (T) -> List<String>,
        private val onTapped: ((T) -> Unit)? = null
) : RecyclerView.Adapter<CtaRowsAdapter.RowHolder>() {

    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    private val items = mutableListOf<T>()

    fun updateItems(newItems: List<T>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.setPadding(32, 24, 32, 24)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.row.removeAllViews()
        lines(item).filter { it.isNotEmpty() }.forEach { line ->
            holder.row.addView(TextView(holder.row.context).apply { text = line })
        }
        val tapped = onTapped
        holder.row.setOnClickListener(if (tapped == null) null else View.OnClickListener { tapped(item) })
    }
}

/** The dashboard's module cards: number and name, then the card's status. */
class DashboardAdapter : CtaRowsAdapter<ModuleCardViewModel>({ listOf("${it.number}. ${it.name}", it.status) }, { it.onClick() })

/** The review's completed modules: heading, then the answers given. */
class ReviewAdapter : CtaRowsAdapter<CompletedModuleViewModel>({ listOf(it.heading, it.details) }) {
    fun setItems(jsItems: List<Any>) = updateItems(jsItems.map { CompletedModuleViewModel.fromJavaScript(it) })
}

/** The documents still to upload. */
class NextStepsAdapter : CtaRowsAdapter<RequiredDocumentViewModel>({ listOf(it.description, it.status) }, { it.onClick() }) {
    fun setItems(jsItems: List<Any>) = updateItems(jsItems.map { RequiredDocumentViewModel.fromJavaScript(it) })
}

/** The children whose schooling details are asked for. */
class CardsAdapter : CtaRowsAdapter<CsdChildViewModel>({ listOf(it.childName, it.childDob, it.childEducationLevel) }, { it.onClicked() })

/** The grandchildren in the customer's care. */
class GrandchildAdapter : CtaRowsAdapter<GnpGrandchildDetailsViewModel>({ listOf(it.name, it.dob) }, { it.onClick() }) {
    fun setItems(jsItems: List<Any>) = updateItems(jsItems.map { GnpGrandchildDetailsViewModel.fromJavaScript(it) })
}

/** A person's activities and their hours. */
class LabelValueAdapter : CtaRowsAdapter<ActLabelValue>({ listOf(it.label ?: "", it.value ?: "") })

/** The current activities, each opening its details. */
class CurrentActivitiesAdapter : CtaRowsAdapter<ActClickableActivityViewModel>({ listOf(it.label, it.value) }, { it.onClick() })
