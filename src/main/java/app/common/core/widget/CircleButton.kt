package app.common.core.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

/**
 * A navigation button; its round look comes from the background the navigation item gives it.
 */
class CircleButton(context: Context) : AppCompatButton(context)
