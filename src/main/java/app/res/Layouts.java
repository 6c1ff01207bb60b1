/*
 * Holds three layout id constants, each assigned once when the class initializes.
 */
package app.res;

public final class Layouts
{
    public static final int layoutOne;

    public static final int layoutTwo;

    public static final int layoutThree;

    static
    {
        layoutOne = 2131492866;
        layoutTwo = 2131492899;
        layoutThree = 2131492911;
    }
}
