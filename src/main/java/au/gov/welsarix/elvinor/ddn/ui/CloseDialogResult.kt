/*
 * Three factories are the only way to build this result, which tells the caller whether a dialog
 * closed and, if so, whether nothing further is needed; keepDialogOpen sets both false.
 */
package au.gov.welsarix.elvinor.ddn.ui

import kotlin.jvm.JvmStatic

class CloseDialogResult private constructor(val isClosedDialog: Boolean, val isNoFurtherActionRequired: Boolean) {

    companion object {
        @JvmStatic
        fun closeDialog(): CloseDialogResult {
            return CloseDialogResult(true, false)
        }

        @JvmStatic
        fun closeDialogNoFurtherAction(): CloseDialogResult {
            return CloseDialogResult(true, true)
        }

        @JvmStatic
        fun keepDialogOpen(): CloseDialogResult {
            return CloseDialogResult(false, false)
        }
    }
}
