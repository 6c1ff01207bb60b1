package common.app.shared.core.res;

public final class BindingIds {
    public static final int fragment = 307;
}
