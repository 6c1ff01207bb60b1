/*
 * Passes the locator view model class name through wi.b_2.c.
 */
package app.locator.lookup;

public final class ViewModelClassResolver implements ik.a_2 {

    public static String resolveViewModelClass() {
        return wi.b_2.c(LocatorViewModelClassName.getViewModelClassName());
    }
}
