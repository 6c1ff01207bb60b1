package textsub;

/**
 * A character replacer for text encoding.
 */
public interface Replacer
{

    /**
     * This will replace the given text if needed.
     * 
     * @param font The underlying font.
     * 
     * @param text The text to replace.
     * 
     * @return The new text substitution.
     */
    CharSequence replace(String font, String text);
}
