package shared.app.core.ui.tile.content

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Content shown inside a tile or message box; the view is made for the given lifecycle so live
 * content stops updating once that owner is destroyed.
 */
interface TileContent {
    fun getView(context: Context, lifecycleOwner: LifecycleOwner): View
}
