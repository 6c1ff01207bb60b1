package shared.common.base.resources.ids;

/**
 * Binding variable ids of the income report's option list screens (the numbers the generated
 * bindings compare).
 */
public final class BindingIds {
    public static final int viewObservable = 307;
}
