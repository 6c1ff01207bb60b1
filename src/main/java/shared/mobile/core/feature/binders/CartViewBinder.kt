package shared.mobile.core.feature.binders

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import shared.mobile.core.feature.items.DashboardCartItem

/**
 * Shows the dashboard's cart: its status message, message, one line per description label and its
 * primary and secondary buttons.
 */
class CartViewBinder : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val cart = item as DashboardCartItem
        val view = holder.itemView as LinearLayout
        val context = view.context
        view.removeAllViews()
        view.addView(TextView(context).apply { text = cart.statusMessage })
        cart.message?.let { message -> view.addView(TextView(context).apply { text = message.text }) }
        cart.descriptionLabels?.forEach { label ->
            view.addView(TextView(context).apply { text = listOf(label.getLabel(), label.getValue()).filter { it.isNotEmpty() }.joinToString(": ") })
        }
        view.addView(button(context, cart.primaryButton))
        view.addView(button(context, cart.secondaryButton))
    }

    private fun button(context: android.content.Context, model: ButtonModel) = Button(context).apply {
        text = model.getLabel()
        visibility = if (model.isHidden() || model.getLabel().isEmpty()) View.GONE else View.VISIBLE
        setOnClickListener { model.onClick() }
    }
}
