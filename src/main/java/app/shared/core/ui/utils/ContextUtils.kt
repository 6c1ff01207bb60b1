package app.shared.core.ui.utils

import android.content.Context
import androidx.annotation.DrawableRes
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resource look-ups the widgets share: colours, strings, dp to pixels, view backgrounds.
 */
object ContextUtils {

    /** The value (a colour, for instance) that the theme of [context] gives the attribute [attr]. */
    @JvmStatic
    fun getResourceValue(context: Context, attr: Int): Int =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColour(context: Context, @ColorRes id: Int): Int = getColor(context, id)

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dpToPixels(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dimenToPixels(context: Context, @DimenRes dimen: Int): Int = context.resources.getDimensionPixelSize(dimen)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** The resource a theme attribute points at, or 0 when the theme doesn't set it. */
    @JvmStatic
    fun getResourceIdFromAttribute(context: Context, attr: Int): Int {
        val value = android.util.TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }

    /** The drawable a theme attribute points at, or null when the theme doesn't set it. */
    @JvmStatic
    fun getDrawableFromAttribute(context: Context, attr: Int): Drawable? {
        val id = getResourceIdFromAttribute(context, attr)
        return if (id != 0) ContextCompat.getDrawable(context, id) else null
    }

    /** The colour a theme attribute holds, or 0 (none) when the theme doesn't set it. */
    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }

    @JvmStatic
    fun setBackground(drawable: Drawable?, view: View) {
        view.background = drawable
    }
}
