package common.mobile.app.childcare.dashboard.shared.items

import app.core.common.widget.items.CardListElement
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.SummaryViewObservable

/** The dashboard summary's activity test card: the hours the summary holds; a tap goes to the summary. */
class ActivityTestItem(val summary: SummaryViewObservable) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        fun viewType(): Int = ActivityTestItem::class.java.name.hashCode()
    }
}
