/*
 * Lists a person's activities built from raw maps, plus a trailing summary row once a summary is
 * set. Both row kinds share one layout and binding variable id 307.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.PersonActivity
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Lists the person's activities, followed by an optional summary item.
 */
class PersonActivityAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * When non-null, the summary adds exactly one row after all activities. getItemCount and
     * onBindViewHolder both rely on this.
     */
    var summary: PersonActivity? = null
    val activities = ArrayList<PersonActivity>()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Positions past the activity list bind the summary. For example, with 3 activities,
        // position 3 shows the summary.
        val t = if (position >= activities.size) {
            summary
        } else {
            activities[position]
        }
        holder.viewDataBinding.setVariable(307, t)
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.act_list_item_review_activity, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * An empty map keeps any earlier summary. Otherwise the title comes from "label", or is empty
     * if it is missing or not a String. The "value" strings are joined with newlines, so ["a","b"]
     * gives "a\nb". A missing or empty list leaves the description as PersonActivity sets it.
     */
    fun setSummaryFromMap(data: Map<String, Any>) {
        if (data.isEmpty()) {
            return
        }
        val summary = PersonActivity()
        summary.title = data["label"] as? String ?: ""
        ((data["value"] as? List<String>) ?: emptyList<String>()).takeUnless { it.isEmpty() }?.reduce { acc, s ->
            acc + "\n" + s
        }?.let { summary.activityDescription = it }
        this.summary = summary
        notifyDataSetChanged()
    }

    /**
     * Replaces every activity but keeps the summary. Each map is converted by PersonActivity's
     * constructor, and both paths notify so the view redraws.
     */
    fun setActivities(data: List<Map<String, Any>>) {
        activities.clear()
        if (data.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        for (item in data) {
            activities.add(PersonActivity(item))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count adds one for the summary row whenever it is set.
        return if (summary == null) activities.size else activities.size + 1
    }

}
