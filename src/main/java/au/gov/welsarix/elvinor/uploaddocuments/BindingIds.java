package au.gov.welsarix.elvinor.uploaddocuments;

/**
 * Binding ids of the upload documents screens: the screen's observable is the layouts' main
 * variable (307); the buttons keep their numbers in the module's binding id table.
 */
public final class BindingIds {
    public static final int viewObservable = 307;
    public static final int viewmodel = 307;
    public static final int observableVariable = 307;
    public static final int primaryButton = 84;
    public static final int secondaryButton = 98;
    // Not in the module's table: numbered from 1000 so they meet no other id.
    public static final int codeItem = 1001;
    public static final int shouldShowCodeText = 1002;
    public static final int enterCodeVisibility = 1003;
    // The form code/title help dialog: the dialog is its layout's main variable.
    public static final int model = 307;
    public static final int formCodeVisibility = 1004;
    public static final int helpText = 1005;
    public static final int formTitleVisibility = 1006;

    private BindingIds() {
    }
}
