package app.mobile.core.common.utils.view

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * Finds the LifecycleOwner (activity) behind a view's context, unwrapping ContextWrapper layers.
 */
object LifecycleOwnerProvider {

    @JvmStatic
    fun getLifecycleOwner(context: Context): LifecycleOwner? {
        var current: Context? = context
        while (current != null && current !is LifecycleOwner) {
            current = (current as? ContextWrapper)?.baseContext
        }
        return current as? LifecycleOwner
    }
}
