package textsub;

/**
 * Does not apply replacements; returns the text unchanged.
 */
public class IdentityReplacer implements Replacer
{
    @Override
    public CharSequence replace(String font, String text)
    {
        // The font argument is ignored; even null text is returned as given.
        return text;
    }
}
