package app.shared.lib.ui.items

import androidx.databinding.BaseObservable
import app.core.common.widget.items.CardListElement

/**
 * A bindable row of a card list that reports its own view type.
 */
abstract class BaseViewItem : BaseObservable(), CardListElement {
    abstract fun getViewType(): Int

    override fun viewType(): Int = getViewType()
}
