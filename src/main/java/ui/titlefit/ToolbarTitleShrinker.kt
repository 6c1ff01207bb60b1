package ui.titlefit

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

/**
 * Observes the title TextView inside a Toolbar via a ViewTreeObserver
 * OnGlobalLayoutListener. If the title's Layout reports ellipsis (layout.getEllipsisCount(i) > 0 anywhere),
 * shrinks the font to 12sp. Once the title text is shorter than it was when shrunk,
 * the original text size is restored.
 */
class ToolbarTitleShrinker : ViewTreeObserver.OnGlobalLayoutListener {

    var titleView: TextView? = null

    var originalLength: Int = 0
    var originalTextSize: Float = 0f
    var shrunk: Boolean = false

    /** Subscribes by Toolbar id (host owns layout; this never inflates/sets the Toolbar). */
    fun attachToToolbar(rootView: View?, toolbarId: Int) {
        attachTitle(findTitle(rootView, toolbarId))
    }

    fun findTitle(rootView: View?, toolbarId: Int): TextView? {
        // Goes up to the window root first, so the toolbar is found from any view in the window;
        // returns null when the id is absent.
        val toolbar = rootView?.rootView?.findViewById<Toolbar>(toolbarId) ?: return null
        for (child in toolbar.children) {
            // The first direct TextView child is taken as the title.
            if (child is TextView) return child
        }
        return null
    }

    fun attachTitle(title: TextView?) {
        titleView = title
        titleView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun detachTitle() {
        titleView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val title = titleView ?: return
        // There is no layout before the first measure pass.
        val layout = title.layout ?: return

        if (shrunk) {
            // Restore the original size once the text is shorter than when it was shrunk
            if (title.length() < originalLength) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
                shrunk = false
            }
        } else {
            if (hasEllipsis(layout)) {
                originalLength = title.length()
                // textSize is in pixels, hence the PX unit on restore. Example: shrunk at 40
                // chars, a 39-char title restores, while another 40-char title stays at 12sp.
                originalTextSize = title.textSize
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // Set before the next layout pass, so originalTextSize is not overwritten with the
                // 12sp size.
                shrunk = true
            }
        }
    }

    fun hasEllipsis(layout: android.text.Layout?): Boolean {
        if (layout == null) return false
        for (i in 0 until layout.lineCount) {
            if (layout.getEllipsisCount(i) > 0) return true
        }
        return false
    }

}
