/*
 * Contract for tile content that builds its own view, given a context and a lifecycle owner.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner

interface ActionTileContent {
    fun createView(context: Context, lifecycleOwner: LifecycleOwner): View
}
