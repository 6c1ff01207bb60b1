package shared.app.common.core.resources;

/**
 * Data-binding variable ids the vault page notifies (no binder table names them; they take
 * numbers no other module's table uses).
 */
public final class BindingVariables {
    public static final int documents = 901;
    public static final int documentsEmpty = 902;
    public static final int letters = 903;
    public static final int lettersEmpty = 904;
    private BindingVariables() {
    }
}
