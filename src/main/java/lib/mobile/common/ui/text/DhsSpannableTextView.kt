package lib.mobile.common.ui.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows styled (spanned) text, such as a prefix and a value in their own text
 * appearances.
 */
class DhsSpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
