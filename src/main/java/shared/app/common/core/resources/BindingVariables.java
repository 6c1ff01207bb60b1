package shared.app.common.core.resources;

/**
 * Binding ids of the vault view observable. No module's DataBinderMapperImpl lists these names,
 * so they take numbers after the largest id the DataBinderMapperImpl tables hold.
 */
public final class BindingVariables {
    public static final int documents = 900;
    public static final int documentsEmpty = 901;
    public static final int letters = 902;
    public static final int lettersEmpty = 903;

    private BindingVariables() {
    }
}
