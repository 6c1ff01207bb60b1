/*
 * Shows a fixed list of Message items in a RecyclerView, one data-bound fie_message row per item.
 * The list is read by position on each bind and for the count. This class sends no change
 * notifications, so the adapter must be notified from outside if the list changes.
 */
package app.fie.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message
import au.gov.welsarix.centrelinkexpressplus.R

class MessageListAdapter(private val messages: List<Message>) :
        RecyclerView.Adapter<BindingViewHolder>() {
    override fun onBindViewHolder(customViewHolder: BindingViewHolder, position: Int) {
        // 307 is the data-binding variable id that receives the message item
        customViewHolder.viewDataBinding.setVariable(307, messages[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        return BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                R.layout.fie_message, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
