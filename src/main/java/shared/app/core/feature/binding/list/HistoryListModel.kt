package shared.app.core.feature.binding.list

import app.core.common.base.binding.cards.CardListAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

/** The repayment history's cards. */
class HistoryListModel : CardListAdapter<List<LabelTextItem>>() {

    fun updateItems(items: List<List<LabelTextItem>?>) = setItems(items)
}
