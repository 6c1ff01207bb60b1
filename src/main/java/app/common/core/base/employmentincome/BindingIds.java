package app.common.core.base.employmentincome;

public final class BindingIds {
    public static final int globalObservable = 307;
}
