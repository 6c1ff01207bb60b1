package au.gov.welsarix.elvinor.expressplus.libs.widget.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resource look-ups and dp conversion the widgets call on a Context. */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun Context.dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.resolveColor(@ColorRes id: Int): Int = getColorCompat(id)

fun Context.resolveColour(@ColorRes id: Int): Int = getColorCompat(id)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.resolveString(@StringRes id: Int): String = getString(id)

@JvmName("dpToPxFor")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)
