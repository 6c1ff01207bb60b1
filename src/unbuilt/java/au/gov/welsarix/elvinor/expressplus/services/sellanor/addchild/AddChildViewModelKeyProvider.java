/*
 * Builds a key by passing the view model class name through wi.b_2.c.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild;

public final class AddChildViewModelKeyProvider implements ik.a_2 {
    public static String viewModelKey() {
        return wi.b_2.c(AddChildViewModelNames.viewModelClassName());
    }
}
