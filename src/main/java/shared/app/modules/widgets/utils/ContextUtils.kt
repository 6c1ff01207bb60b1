package shared.app.modules.widgets.utils

import android.content.Context
import androidx.core.content.ContextCompat

/** Resource look-ups for screens. */
object ContextUtils {
    @JvmStatic
    fun getColor(context: Context, colorId: Int): Int = ContextCompat.getColor(context, colorId)
}
