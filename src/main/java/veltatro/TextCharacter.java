package veltatro;

/**
 * A text character from a specific font.
 */
public interface TextCharacter
{
	/**
	 * Returns the Unicode code point of the character.
	 */
	int getCodePoint();

	/**
	 * Returns <code>true</code> if the character is a whitespace separator.
	 */
	boolean isSpace();

	/**
	 * Returns <code>true</code> if the character is a new line character.
	 */
	boolean isBreak();

	/**
	 * Returns the character length.
	 */
	int length();
}
