package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Helper for storing background and text colours.
 */
class ColourState(private var colourRes: Int = 0, private var colourActual: Int = 0) {

    /**
     * Set the background of the given view to this
     * colour state.
     */
    fun applyBackground(view: View?) {

        if (view == null)
            return

        // A non-zero resource id is resolved once against the view's context and cached in
        // colourActual. Clearing colourRes means later calls reuse that cached colour, even for a
        // view with a different theme.
        if (colourRes == 0)
            view.setBackgroundColor(colourActual)
        else {
            colourActual = ContextCompat.getColor(view.context, colourRes)
            colourRes = 0
            view.setBackgroundColor(colourActual)
        }
    }

    /**
     * Set the text colour of the given view to this
     * colour state.
     */
    fun applyTextColour(textView: TextView?) {

        if (textView == null)
            return

        if (colourRes == 0)
            textView.setTextColor(colourActual)
        else {
            colourActual = ContextCompat.getColor(textView.context, colourRes)
            colourRes = 0
            textView.setTextColor(colourActual)
        }
    }
}
