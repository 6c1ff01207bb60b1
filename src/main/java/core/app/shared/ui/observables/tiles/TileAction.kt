package core.app.shared.ui.observables.tiles

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.centrelinkexpressplus.R
import shared.app.core.ui.tile.content.TileContent

/** A tile's pill: its (styled) text on a line of its own. */
class TileAction(private val pill: CharSequence) : TileContent {

    override fun getView(context: Context, lifecycleOwner: LifecycleOwner): View {
        val textView = TextView(context)
        TextViewCompat.setTextAppearance(textView, R.style.bt_caption_bold)
        textView.text = pill
        return textView
    }
}
