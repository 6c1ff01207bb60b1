package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.models.TypedModel

/**
 * implemented per different VIEW, used to draw each Item
 */
interface ItemDelegate {
    /**
     * Called once per new holder. The holder is then reused for many items, so nothing
     * item-specific belongs here.
     */
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    /**
     * May run many times on one recycled holder. Implementations cast both arguments, so the
     * holder must come from this same delegate and the item must be the model type it expects, or
     * the cast throws.
     */
    fun bind(holder: RecyclerView.ViewHolder, item: TypedModel)
}
