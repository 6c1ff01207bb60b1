/*
 * Holds one view id constant, assigned once in the static initializer.
 */
package app.ids;

public final class ViewIds
{
    public static final int viewId;

    static
    {
        viewId = 2131231039;
    }
}
