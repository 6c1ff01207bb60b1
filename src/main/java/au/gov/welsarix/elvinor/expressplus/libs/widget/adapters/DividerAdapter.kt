/*
 * Draws a divider row that has no data binding. The holder inflates the divider layout itself from
 * its parent, and bind only applies the PaddedModel's margin and padding data to the row's view.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mapping.applyMarginPadding
import app.mapping.inflateLayout
import app.models.PaddedModel
import app.models.TypedModel
import au.gov.welsarix.centrelinkexpressplus.R

class DividerAdapter : ItemDelegate {

    override fun createViewHolder(parent: ViewGroup): DividerHolder {
        return DividerHolder(parent)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as DividerHolder).bindItem(item as PaddedModel)
    }

    inner class DividerHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflateLayout(
            R.layout.dhs_divider
        )
    ) {

        /**
         * Returns null when the model has no margin data, and the view is then left as it was.
         */
        fun bindItem(paddedModel: PaddedModel): Unit? =
            paddedModel.marginPaddingData?.let {
                itemView.applyMarginPadding(it)
            }

    }
}
