package app.core.base.feature.update.states.sharer

import app.core.base.feature.update.StateCallable
import sharer.SharerDetailsViewProvider

/**
 * The sharers list step of the PRAO flow: the sharer screen shows the script's sharer cards.
 */
class SharerListCallable : SharerDetailsViewProvider(), StateCallable
