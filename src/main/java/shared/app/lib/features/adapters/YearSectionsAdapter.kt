package shared.app.lib.features.adapters

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import shared.app.lib.features.models.YearSection

/** Lists year sections: the year as a heading, then each period with its status under it. */
class YearSectionsAdapter : RecyclerView.Adapter<YearSectionsAdapter.SectionHolder>() {

    private val sections = mutableListOf<YearSection>()

    class SectionHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    fun setData(list: List<YearSection>) {
        sections.clear()
        sections.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder =
        SectionHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = sections[position]
        val context = holder.layout.context
        holder.layout.removeAllViews()
        holder.layout.addView(TextView(context).apply {
            text = section.title
            setTypeface(typeface, Typeface.BOLD)
        })
        section.items.forEach { (label, value) ->
            holder.layout.addView(TextView(context).apply { text = label })
            holder.layout.addView(TextView(context).apply { text = value })
        }
    }
}
