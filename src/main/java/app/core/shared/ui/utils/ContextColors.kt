package app.core.shared.ui.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of the resource in this context's theme: `context color R.color.accent`. */
infix fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
