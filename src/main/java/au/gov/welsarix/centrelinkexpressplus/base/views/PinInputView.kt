package au.gov.welsarix.centrelinkexpressplus.base.views

import android.widget.LinearLayout

/**
 * View for pin number input keyboards
 */
class PinInputView : LinearLayout {

    /**
     * Listener notified when a key of the keyboard is pressed.
     */
    var onKeyPressedListener: OnKeyPressedListener? = null

    /**
     * This interface allows communication between the input keyboard and the observer
     */
    interface OnKeyPressedListener {
        /**
         * Receives the digit value 0-9, not its character code; the keyboard listener does that
         * conversion.
         */
        fun onNumberPressed(number: Int)
        fun onDeletePressed()
    }

    protected constructor() : super(null) {}
}
