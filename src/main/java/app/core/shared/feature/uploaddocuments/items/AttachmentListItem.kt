package app.core.shared.feature.uploaddocuments.items

import app.core.common.widget.items.CardListElement
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AbstractAttachmentViewObservable

/** The attached photos and documents, shown as one row of the attachments list. */
class AttachmentListItem(val attachments: List<AbstractAttachmentViewObservable>) : CardListElement {

    override fun viewType(): Int = TYPE

    companion object {
        val TYPE = AttachmentListItem::class.java.name.hashCode()
    }
}
