package au.gov.welsarix.addressaccommodationcontact.views.receipt

import androidx.lifecycle.Observer
import au.gov.welsarix.widget.ui.LabelTextListView
import shared.common.core.resources.LayoutIds
import shared.common.core.ui.items.LabelTextItem

/**
 * Observes changes to [ReceiptViewObservable.receiptDetails] which are supplied
 * to the receipt details [LabelTextListView]
 *
 * @param view The [LabelTextListView] to supply the new [List] of [LabelTextItem]
 * to when they are updated.
 */
class ReceiptDetailsObserver(private val view: LabelTextListView) :
    Observer<List<LabelTextItem>> {

    /**
     * The list is passed to setValues as it arrives, null included, with the row layout used for
     * each item.
     */
    override fun onChanged(t: List<LabelTextItem>?) {
        view.setValues(t, LayoutIds.label_text_list_item)
    }
}
