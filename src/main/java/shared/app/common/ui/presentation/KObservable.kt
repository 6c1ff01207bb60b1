package shared.app.common.ui.presentation

import app.core.common.widget.items.CardListElement

/** A row of the vault's list. */
typealias KObservable = CardListElement
