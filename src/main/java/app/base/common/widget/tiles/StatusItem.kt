package app.base.common.widget.tiles

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import app.base.common.widget.status.ClaimStatusIcons
import au.gov.welsarix.centrelinkexpressplus.R
import shared.app.core.ui.tile.content.TileContent

/** A tile's status line: the badge's label (nothing shown when it has none). */
class StatusItem(private val icon: ClaimStatusIcons) : TileContent {
    override fun getView(context: Context, lifecycleOwner: LifecycleOwner): View = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.bt_body_bold)
        text = icon.label
        visibility = if (icon.label.isEmpty()) View.GONE else View.VISIBLE
    }
}
