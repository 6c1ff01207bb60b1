package app.core.base.feature.upload.items

import app.core.common.widget.items.CardListElement
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/** A section title with the script's button beside it (its label; a tap runs its action). */
class SectionTitleViewItemType(val title: CharSequence?, val button: ButtonModel) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        private val VIEW_TYPE = SectionTitleViewItemType::class.java.name.hashCode()

        fun viewType(): Int = VIEW_TYPE
    }
}
