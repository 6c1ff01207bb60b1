package au.gov.welsarix.elvinor.expressplus.libs.widget.helpers

import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.widget.markwon.showUrlConfirm
import shared.app.base.resources.values.NotificationStrings

/** Asks the customer before the link opens in the browser. */
fun showBrowserConfirmDialog(details: BrowserConfirmDialogDetails) =
    showUrlConfirm(NotificationStrings.urlDialogMessage, details.url, details.context)
