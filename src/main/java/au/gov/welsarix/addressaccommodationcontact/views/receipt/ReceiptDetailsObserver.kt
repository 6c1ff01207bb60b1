package au.gov.welsarix.addressaccommodationcontact.views.receipt

import androidx.lifecycle.Observer
import au.gov.welsarix.widget.ui.LabelTextListView
import shared.common.core.resources.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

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
     * The list is passed to setValues as it arrives, with the row layout used for
     * each item.
     */
    override fun onChanged(value: List<LabelTextItem>) {
        view.setValues(value, LayoutIds.label_text_list_item)
    }
}
