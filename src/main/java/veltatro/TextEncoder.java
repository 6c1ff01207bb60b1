package veltatro;

import textlayout.TextBuffer;

/**
 * A text encoder for each character used within a font.
 */
public interface TextEncoder
{
	/**
	 * Returns the start code point.
	 */
	char getStartChar();

	/**
	 * Returns the end code point.
	 */
	char getEndChar();

	/**
	 * Returns the maximum text length.
	 */
	int getMaxLength();

	/**
	 * Compares the two characters by how they should be sorted when rendering. If 'a' is less than
	 * 'b', then 'a' will be drawn first.
	 *
	 * @param a Character 'a'.
	 * @param b Character 'b'.
	 * @return Less than 0, 0 or greater than 0.
	 */
	int compare(TextCharacter a, TextCharacter b);

	/**
	 * Writes the next range of text in the given text buffer.
	 *
	 * @param context The context for parsing.
	 * @param buffer The buffer for the text.
	 * @param maxLength The maximum length of the range.
	 */
	void writeRange(TextBuffer context, TextBuffer buffer, int maxLength);
}
