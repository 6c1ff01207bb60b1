package app.core.feature.aac.views.accommodation.sharers.cards

import app.core.feature.widget.status.CardStrings
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/** A sharer's card on the sharer details summary: the name, its status label and its button. */
class SharerCardItem(val status: CardStrings?, val name: String, val actionButtonModel: ButtonModel)
