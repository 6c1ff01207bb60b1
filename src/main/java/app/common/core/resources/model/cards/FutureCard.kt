package app.common.core.resources.model.cards

import app.common.core.ui.text.TextHolder

/** A card of an address change that starts later: its heading, start date and details. */
class FutureCard(val heading: TextHolder, val startDateText: TextHolder, val detailsText: TextHolder)
