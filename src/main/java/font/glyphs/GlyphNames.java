package font.glyphs;

/**
 * Loaded font data, as a {@link font.FontSource} hands it out.
 */
public interface GlyphNames
{
}
