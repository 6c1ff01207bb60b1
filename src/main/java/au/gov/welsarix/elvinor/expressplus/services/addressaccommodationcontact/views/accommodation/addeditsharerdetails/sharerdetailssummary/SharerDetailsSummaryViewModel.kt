/*
 * Bundles one sharer card's data: an optional status pill alongside the title, button and spacing
 * handed to ButtonTileModel.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary

import app.models.ButtonTileModel
import app.models.PillViewItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

/**
 * The fourth ButtonTileModel argument is always false, and callers cannot change it.
 */
class SharerDetailsSummaryViewModel(val pill: PillViewItem? = null, title: String, button: ButtonModel, marginPaddingData: MarginPaddingData? = null) :
    ButtonTileModel(title, button, marginPaddingData, false)
