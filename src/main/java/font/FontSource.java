package font;

import font.glyphs.GlyphNames;

import java.io.IOException;

/**
 * A source to load a font.
 */
public interface FontSource
{
	/**
	 * Returns the loaded font data.
	 * 
	 * @throws IOException If there is an error loading the font.
	 */
	GlyphNames getFont() throws IOException;
}
