/*
 * Holds four drawable id constants with consecutive values, each assigned once when the class is
 * initialized.
 */
package app.res;

public final class Drawables
{
    public static final int iconOne;

    public static final int iconTwo;

    public static final int iconThree;

    public static final int iconFour;

    static
    {
        iconOne = 2130837536;
        iconTwo = 2130837537;
        iconThree = 2130837538;
        iconFour = 2130837539;
    }
}
