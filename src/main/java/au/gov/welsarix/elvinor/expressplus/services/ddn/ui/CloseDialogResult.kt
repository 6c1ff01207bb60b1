package au.gov.welsarix.elvinor.expressplus.services.ddn.ui

import kotlin.jvm.JvmStatic

/**
 * Only the factories below create instances, so no result is ever "not closed" with no further
 * action required.
 */
class CloseDialogResult private constructor(val isClosedDialog: Boolean, val isNoFurtherActionRequired: Boolean) {
    companion object {
        /** Dialog was closed, further action was required. */
        @JvmStatic
        fun createClosed(): CloseDialogResult {
            return CloseDialogResult(isClosedDialog = true, isNoFurtherActionRequired = false)
        }

        /** Dialog was closed and no further action is required. */
        @JvmStatic
        fun createClosedNoFurtherAction(): CloseDialogResult {
            return CloseDialogResult(isClosedDialog = true, isNoFurtherActionRequired = true)
        }

        /** Dialog was NOT closed. */
        @JvmStatic
        fun createNotClosed(): CloseDialogResult {
            return CloseDialogResult(isClosedDialog = false, isNoFurtherActionRequired = false)
        }
    }
}
