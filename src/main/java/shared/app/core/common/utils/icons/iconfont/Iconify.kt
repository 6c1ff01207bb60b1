package shared.app.core.common.utils.icons.iconfont

import android.graphics.Typeface

/**
 * Finds the font that draws the icons a text names. The app ships no icon font, so its icons are
 * drawn as plain bold glyphs.
 */
object Iconify {

    class IconFont(val typeface: Typeface)

    private val plainGlyphs = IconFont(Typeface.DEFAULT_BOLD)

    @JvmStatic
    fun getTypeFace(text: CharSequence): IconFont = plainGlyphs
}
