/*
 * Holds one string id constant, set in the static initializer.
 */
package app.res;

public final class Strings
{
    public static final int labelText;

    static
    {
        labelText = 2131886081;
    }
}
