package shared.app.core.common.utils.icons.iconfont

/**
 * Turns the icon keys in a text (`{help}`) into the glyphs that draw them.
 */
object Utils {

    private val glyphs = mapOf("help" to "?", "info" to "i")

    /** Replaces each known `{key}` in place; unknown keys stay as they are. */
    @JvmStatic
    fun replaceIcons(text: StringBuilder): StringBuilder {
        var start = text.indexOf("{")
        while (start >= 0) {
            val end = text.indexOf("}", start)
            if (end < 0) break
            val glyph = glyphs[text.substring(start + 1, end)]
            if (glyph != null) {
                text.replace(start, end + 1, glyph)
                start = text.indexOf("{", start + glyph.length)
            } else {
                start = text.indexOf("{", end)
            }
        }
        return text
    }
}
