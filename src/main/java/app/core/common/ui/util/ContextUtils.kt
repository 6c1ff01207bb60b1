package app.core.common.ui.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

/**
 * Unit conversions against a context's display metrics.
 */
object ContextUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

    @JvmStatic
    fun dpToPixels(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dimenToPixels(context: Context, @DimenRes dimen: Int): Int = context.resources.getDimensionPixelSize(dimen)

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())
}
