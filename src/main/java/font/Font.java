package font;

import geometry.Rect2;

import java.io.IOException;
import java.util.List;

/**
 * Represents a font.
 */
public interface Font
{
	/**
	 * Returns the descriptor of this font.
	 */
	Rect2 getDescriptor() throws IOException;

	/**
	 * Returns the bounding box for this font descriptor.
	 */
	List<Number> getBoundingBox() throws IOException;

	/**
	 * Returns <code>true</code> if the font has a glyph for the given name.
	 *
	 * @param name The name of the glyph.
	 */
	boolean hasGlyph(String name) throws IOException;

	/**
	 * Returns the width of the glyph with the given name.
	 *
	 * @param name The name of the glyph.
	 */
	float getWidth(String name) throws IOException;

	/**
	 * Returns the name of the font.
	 */
	String getName() throws IOException;
}
