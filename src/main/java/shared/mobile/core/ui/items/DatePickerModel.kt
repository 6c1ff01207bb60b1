package shared.mobile.core.ui.items

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData as ItemSpacing
import au.gov.welsarix.widget.markwon.DhsMarkdown

/**
 * A message row of a list: its text (markdown from the script's "value"), an optional text colour
 * and the space around it; "hidden" makes it GONE.
 */
class DatePickerModel(
    val color: Int? = null,
    var text: CharSequence? = null,
    val itemSpacing: ItemSpacing? = null
) : CardListElement {

    var visibility: Int = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        private set

    fun updateFromMap(map: Map<String, Any>, context: Context) {
        val value = map["value"] as? String ?: ""
        text = DhsMarkdown.toMarkdown(context, value)
        visibility = if (map["hidden"] as? Boolean == true || value.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun viewType(): Int = viewType

    /** Shows the message as a text view. */
    class Binder : ItemViewAdapter {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ItemViewAdapter.Holder(TextView(parent.context))

        override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
            val model = item as DatePickerModel
            val view = holder.itemView as TextView
            view.text = model.text
            model.color?.let { view.setTextColor(it) } ?: view.setTextColor(TextView(view.context).textColors)
            view.visibility = model.visibility
            model.itemSpacing?.let { view.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom) }
                ?: TextView(view.context).let { view.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom) }
        }
    }

    companion object {
        val viewType = DatePickerModel::class.java.name.hashCode()
    }
}
