/*
 * Translates key codes delivered by an Android KeyboardView into calls on the attached
 * PinInputView's listener, and leaves every other keyboard action empty. pinInputView is lateinit,
 * so it must be assigned before the first key arrives or the access throws.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import android.inputmethodservice.KeyboardView
import android.view.KeyEvent

/**
 * This class listens for native Android keyboard events and passes callbacks into
 * the PinInputView
 *
 */
class PinInputViewKeyboardListener: KeyboardView.OnKeyboardActionListener {

    lateinit var pinInputView: PinInputView

    override fun onKey(code: Int, ints: IntArray) {
        if (pinInputView.onKeyPressedListener != null) {
            if (code == -2) {
                // Key code -2 is ignored
            } else if (code == KeyEvent.KEYCODE_DEL) {
                pinInputView.onKeyPressedListener?.onDeletePressed()
            } else {
                // The code is read as a character and parsed, e.g. 55 becomes '7' and then 7.
                pinInputView.onKeyPressedListener?.onNumberPressed(code.toChar().toString().toInt())
            }
        }
    }
    override fun onPress(primaryCode: Int) {

    }

    override fun onRelease(primaryCode: Int) {

    }

    override fun onText(charSequence: CharSequence) {

    }

    override fun swipeDown() {

    }

    override fun swipeUp() {

    }

    override fun swipeLeft() {

    }

    override fun swipeRight() {

    }
}
