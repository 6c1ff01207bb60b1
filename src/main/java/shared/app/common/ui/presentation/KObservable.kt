package shared.app.common.ui.presentation

import app.core.common.widget.items.CardListElement

/** A row the vault list hands to DhsRecyclerViewAdapter. */
typealias KObservable = CardListElement
