/*
 * Returns the fully qualified view model class name as a string; AddChildViewModelKeyProvider
 * builds its key from it.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild;

public final class AddChildViewModelNames {
    public static String viewModelClassName() {
        return "au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel";
    }
}
