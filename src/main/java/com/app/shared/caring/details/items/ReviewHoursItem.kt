package com.app.shared.caring.details.items

import app.core.common.widget.items.CardListElement

/**
 * A line of the caring details review: what was answered and the answer.
 */
class ReviewHoursItem(val label: String, val value: String) : CardListElement {

    override fun viewType(): Int = VIEW_TYPE.viewType()

    object VIEW_TYPE {
        fun viewType(): Int = ReviewHoursItem::class.java.name.hashCode()
    }
}
